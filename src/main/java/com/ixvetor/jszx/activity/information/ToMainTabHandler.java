package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

/**
 * 服务调用成功后打开 SjlmMainTabFragmentActivity
 *
 */
final class ToMainTabHandler extends ResultHandler {

	String imagePath = null;

	Context context;

	final InformationActivity activity;
	
	public ToMainTabHandler(InformationActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
			    Intent intent = new Intent(context, SjlmMainTabFragmentActivity.class);
			    // Passes the merchant under the key "GriviewItem". mType is 1 for travel
			    // information and 0 otherwise.
			    intent.putExtra("GriviewItem", activity.merchant);
			    if(activity.isTravelInfo)
			    intent.putExtra("mType", 1);
			    else
			    	intent.putExtra("mType", 0);
			    activity.startActivity(intent);
				break;
			default:
				break;
		}
		//隐藏等待框
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	    
	}

}
