/*
 * Turns a positive answer in the cancel confirmation dialog into a cancelBooking call on
 * GolfBookingService, and shows the adapter's loading dialog while the call runs.
 */
package com.ixvetor.jszx.adapter;

import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class CancelConfirmListener2 implements DialogInterface.OnClickListener{
	final ReservationOrderAdapter2 adapter;
	
	CancelConfirmListener2(ReservationOrderAdapter2 adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button does nothing, so the order and its row stay as they were.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			adapter.loadingDialog.show();
			MyApplication appContext = ((MyApplication) adapter.activity
					.getApplicationContext());
			adapter.member = appContext.getMember();
			// Each entry is a name/value pair: the booking id of adapter.selectedOrder goes under
			// "params", and the session code goes under "sessionCode".
			List<String[]> params = new ArrayList<String[]>();
			params.add(new String[] { "params",
					adapter.selectedOrder.getBookingId() });
			params.add(new String[] { "sessionCode",
					MiscUtil.getSessionCode(adapter.activity) });
			new ServiceRequestTask(adapter.activity,
					"GolfBookingService", "cancelBooking", params,
					adapter.cancelHandler).start();
		}
	}

}
