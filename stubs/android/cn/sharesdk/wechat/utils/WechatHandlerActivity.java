/* Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils): WeChat starts it with
 * its request in the intent, "command" = "getMessageFromWX" (WeChat asks the app for a message) or
 * "showMessageFromWX" (WeChat hands the app a message to show), and with "extInfo" when that message
 * is an app-extend object; the request goes to the matching hook, for subclasses, then it closes. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXMediaMessage msg = new WXMediaMessage();
		if (getIntent().hasExtra("extInfo")) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = getIntent().getStringExtra("extInfo");
			msg.mediaObject = obj;
		}
		String command = getIntent().getStringExtra("command");
		if ("getMessageFromWX".equals(command)) {
			onGetMessageFromWXReq(msg);
		} else if ("showMessageFromWX".equals(command)) {
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
