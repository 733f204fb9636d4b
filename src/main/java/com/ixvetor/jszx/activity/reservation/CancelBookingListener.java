/*
 * Handles the confirm button of the cancellation alert. It shows a dimmed loading dialog and
 * builds the request parameters from the current booking id and the member's session code. It then
 * starts a cancelBooking call on GolfBookingService, and CancelBookingHandler handles the reply
 * and later dismisses that same dialog.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.DialogInterface;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

final class CancelBookingListener implements DialogInterface.OnClickListener {

	final ReservationOrderActivity activity;

	CancelBookingListener(ReservationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button leaves the booking untouched.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The dialog is stored on the activity because the reply handler reaches it there to
			// dismiss it.
			activity.loadingDialog = LoadingDialog.createDimmed(activity);
			LoadingDialog.setMessage(activity
					.getString(R.string.message_wait_cancellation));
			activity.loadingDialog.show();

			List<String[]> params = new ArrayList<String[]>();
			params.add(new String[] { "params", activity.booking.getBookingId() });
			params.add(new String[] { "sessionCode", activity.member.getSessionCode() });

			(new ServiceRequestTask(activity, "GolfBookingService",
					"cancelBooking", params, new CancelBookingHandler(
							activity, activity))).start();
		}
	}
}
