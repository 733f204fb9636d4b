/*
 * When a service call succeeds, opens the main tab screen, passing along the signup activity's
 * grid item and a type of 1. After any result, it closes the activity's loading dialog if that
 * dialog is showing.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

/**
 * 请求成功后跳转到主页面
 */
final class SingupInfoNavHandler extends ResultHandler {
	
	final SingupInfoActivity activity;
	String lastMessage = null;
	Context context;
	
	public SingupInfoNavHandler(SingupInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only SERVICE_SUCCESS acts here. Every other code falls through to the dialog check
		// below.
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
				Intent intent = new Intent(context, SjlmMainTabFragmentActivity.class);
				intent.putExtra("GriviewItem", activity.gridItem);
				intent.putExtra("mType", 1);
				activity.startActivity(intent);
			break;
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
