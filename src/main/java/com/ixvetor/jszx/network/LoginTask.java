/*
 * Runs a member login through the web service and applies its outcome. execute sends the login
 * request; onResult then, on success, stores the member and session token, starts a background
 * push-id upload whose LoginResultHandler sets the logged-in and push flags, and reports success
 * to the activity and callback. An exception code is forwarded to the handler, and any other code
 * is shown as a toast.
 */
package com.ixvetor.jszx.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.myself.MyselfMyattentionActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.ServiceMsg;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A LoginTask is in charge of the user login operation and handles the login
 * result.
 */

public final class LoginTask implements AppConstants, ServiceCallback {

	private Member member = new Member(); // The member being logged in
	
	/**
	 * Package-private so LoginResultHandler can reach the activity through its owner.
	 */
	Activity activity; // The activity which runs LoginTask
	
	private Handler handler; // For passing the result data

	private LoginCallback callback; // Callback after a successful login

	public LoginTask(Activity activity, Member member, LoginCallback callback, Handler handler) {
		this.activity = activity;
		this.member = member;
		this.callback = callback;
		this.handler = handler;
	}

	// Sends the login request to the web service
	@Override
	public ServiceMsg execute(Object param) {
		// The parameter must be a String of request data; the member instance is handed to the
		// client along with the Member class.
		String data = (String) param;
		String serviceUrl = AppPrefs.buildServiceUrl(activity, "MemberService");
		return ServiceClient.getInstance().requestObject(serviceUrl, "http://service.example", "login", data, Member.class, member);
	}

	// Handles the result of the login operation
	@Override
	public void onResult(ServiceMsg serviceMsg) {
		// A null result is ignored.
		if (serviceMsg != null) {
			if (serviceMsg.getCode().equals(ResultCode.SERVICE_SUCCESS.getCodeText())) {
				MyApplication app = (MyApplication) activity.getApplicationContext();
				app.setMember(member);
				AppHelper.saveMember(activity, member); // Save member
				// The token is read from the member preferences after saveMember has run.
				app.setUserToken(AppHelper.getMemberPref(activity, "sessionCode"));
				// With no push id stored, nothing is uploaded and the user is marked not logged in
				// with push off.
				if (!AppPrefs.getBdPushId(activity).equals("")) {
					List<Object[]> listRow = new ArrayList<Object[]>();
					listRow.add(new String[] { "params", AppPrefs.getBdPushId(activity) + "#!#3" });
					listRow.add(new String[] { "sessionCode", app.getUserToken() });
					new ServiceRequestTask(activity, "MemberService", "uploadPushId", listRow, new LoginResultHandler(LoginTask.this, activity)).start();
				} else {
					app.setLoggedIn(false);
					AppPrefs.setBdCanPush(false, activity);
				}
				// These run right after the upload thread starts, without waiting for its result.
				activity.setResult(Activity.RESULT_OK); // The login is successful
				if (this.callback != null) {
					callback.onSuccess();
				}
				if (MyApplication.isDebugMode) {
					Intent intent = new Intent(activity, MyselfMyattentionActivity.class);
					intent.putExtra("MemberId", member.getMemberId());
					intent.putExtra("SessionCode", MiscUtil.getSessionCode(activity));
					activity.startActivity(intent);
				}
			} else if (serviceMsg.getCode().equals(ResultCode.EXCEPTION.getCodeText())) {
				Message msg = Message.obtain();
				msg.what = ResultCode.EXCEPTION.getCode();
				handler.sendMessage(msg);
			} else {
				Toast.makeText(activity, serviceMsg.getMsg(), Toast.LENGTH_LONG).show();
			}
		}
	}

}
