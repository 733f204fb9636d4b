package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 服务调用成功后重新加载资讯
 *
 */
final class ActivityMessageHandler extends ResultHandler {

	String imagePath = null;

	Context context;

	final InformationActivity activity;
	
	public ActivityMessageHandler(InformationActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only SERVICE_SUCCESS reloads the information.
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				activity.loadInformation();
				break;
			default:
				break;
		}
		//隐藏等待框
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}

}
