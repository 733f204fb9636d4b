/*
 * Dialog button listener that sends a cancel apply request for the adapter's current order when
 * the positive button is pressed.
 */
package com.ixvetor.jszx.adapter;

import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class CancelApplyListener implements DialogInterface.OnClickListener {

	final SingupOrderAdapter owner;

	CancelApplyListener(SingupOrderAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
		if (which == -1) {
			owner.progressDialog.show();
			// 获取会员
			MyApplication app = (MyApplication) owner.activity.getApplicationContext();
			owner.member = app.getMember();

			// Each entry is a name and value pair: the apply id goes under "params" and the
			// session code goes under "sessionCode". The reply goes to the adapter's helper
			// handler.
			List<String[]> params = new ArrayList<String[]>();
			params.add(new String[] { "params", owner.currentOrder.getApplyId() });
			params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(owner.activity) });
			new ServiceRequestTask(owner.activity, "CompetitionApplyService", "cancelApply",
					params, owner.helper).start();
		}
	}
}
