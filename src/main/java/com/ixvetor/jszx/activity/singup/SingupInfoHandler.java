/*
 * Handles the reply to the event request for SingupInfoActivity. On success it makes the first
 * entry of the activity's events5 list the current event and redraws the screen, and in every case
 * it closes the loading dialog if it is showing.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.network.ResultHandler;

final class SingupInfoHandler extends ResultHandler {

	final SingupInfoActivity activity71;
	String title = null;

	public SingupInfoHandler(SingupInfoActivity singupinfoactivity, Activity activity) {
		super(activity);
		activity71 = singupinfoactivity;
		context = activity;
	}

	Context context;

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (ResultCode.fromCode(message.what)) {
		case SERVICE_SUCCESS:
			// A successful reply with an empty list leaves the previous event and view unchanged.
			if (activity71.events5.size() > 0) {
				activity71.event = (Event) activity71.events5.get(0);
				activity71.refreshView();
			}
			break;
		default:
			break;
		}
		// Runs after the switch so a failed request also closes the dialog.
		if (activity71.loadingDialog.isShowing())
			activity71.loadingDialog.dismiss();
	}

}
