/*
 * Reacts to the result of a statistics request: on SERVICE_SUCCESS it calls
 * AppHelper.getMemberPref with the context and a fixed success message, and does nothing more for
 * other codes once the base ResultHandler has seen the message.
 */
package com.ixvetor.jszx.activity;

import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

/**
 * This class handles the result that is the message we send back from the server
 * 
 * 
 */
final class StatisticsHandler extends ResultHandler {
	Context context;
	final NewAppHomeActity owner;

	public StatisticsHandler(NewAppHomeActity owner,final android.app.Activity activity) {
		super(activity);
		this.owner=owner;
		context=activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			AppHelper.getMemberPref(context, "统计成功！");
			break;
		default:
			break;
		}

	}

}
