/*
 * Handles callbacks from the WeChat SDK base activity. A request from WeChat starts this app's own
 * launch activity, and a show request pops a short toast with the extension info, but only when
 * the message carries a WXAppExtendObject.
 */
package com.example.kb_comm_jszx_project.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 *  微信开放平台回调Activity
 */
public class WXEntryActivity extends WechatHandlerActivity {
	
	/**
	 * 收到微信的请求时启动本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg){
		Intent iLaunchMyself =
			getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}
	
	/**
	 * 显示微信传来的扩展信息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg){
		if (msg != null && msg.mediaObject != null
			&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
