/*
 * Clears the local login once the logout request reports SERVICE_SUCCESS; other result codes are
 * left to the base handler. It drops the Sina and Tencent Weibo authorisations, hides the unread
 * badge and deletes the member's stored push messages. It also resets the session held by
 * MyApplication and the push and unread-count preferences, and blanks the saved member fields.
 * Last, it tells the fragment to show the logged-out state.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 退出登录处理
 * @see MyselfMainFragment
 */
final class LogoutHandler extends ResultHandler {

	/**
	 * Used as the context for ShareSDK, the database, the preferences and the application object.
	 */
	private Activity activity;
	final MyselfMainFragment fragment;
	
	/**
	 * 退出登录处理
	 * @see MyselfMainFragment
	 */
	public LogoutHandler(MyselfMainFragment myselfMainFragment, Activity activity) {
		super(activity);
		this.fragment = myselfMainFragment;
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			Platform sinaWeibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
			// Each platform is removed only when ShareSDK still holds a valid authorisation for
			// it.
			if (sinaWeibo.isValid()) {
				sinaWeibo.removeAccount();
			}
			Platform tQQWeibo = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
			if (tQQWeibo.isValid()) {
				tQQWeibo.removeAccount();
			}

			MyApplication app = (MyApplication) activity.getApplicationContext();
			// The badge is a static field and may be null, hence the check before hiding it.
			if (MyselfMainFragment.unReadCountBadge != null) {
				MyselfMainFragment.unReadCountBadge.setVisibility(View.GONE);
			}
			// 退出登陆时，同时清空数据库保存的数据
			DatabaseManager.getInstance(activity).deleteRows("tb_pushmsg",
					"memberId = '" + MiscUtil.getMemberId(activity) + "'");
			app.setMember((Member) null);
			app.setUserToken(null);
			app.setLoggedIn(false); // 退出登陆
			AppPrefs.setBdCanPush(false, activity);
			AppPrefs.setUnreadCount("", activity);
			AppPrefs.setFriendUnreadCount(0, activity);
			// Mode 0 is the private mode. Writing null for a key removes it, so each saved member
			// field and the session code are forgotten.
			SharedPreferences.Editor editor = activity.getSharedPreferences("member_save", 0).edit();
			editor.putString("memberId", null);
			editor.putString("memberAccountNum", null);
			editor.putString("memberPassword", null);
			editor.putString("memberName", null);
			editor.putString("memberPetName", null);
			editor.putString("memberBirthday", null);
			editor.putString("memberSex", null);
			editor.putString("memberIndustry", null);
			editor.putString("memberHobby", null);
			editor.putString("memberHandicaps", null);
			editor.putString("memberEmail", null);
			editor.putString("isGolfExperience", null);
			editor.putString("memberSmallImg", null);
			editor.putString("memberBigImg", null);
			editor.putString("currentState", null);
			editor.putString("sessionCode", null);
			editor.putString("verificationCode", null);
			editor.putString("encryptionMemberAccountNum", null);
			// commit writes synchronously, so the preferences are already cleared when the
			// fragment refreshes its login state.
			editor.commit();
			fragment.updateLoginState(false);
			break;
		}
	}
}
