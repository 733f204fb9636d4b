/*
 * Applies the server reply to a booking cancellation on the order screen. On success it hides both
 * payment rows and the submit button, changes the status text to cancelled with the overdue badge
 * background, and shows a centred toast. For any result it then closes the loading dialog that
 * CancelBookingListener opened before it started the request.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class CancelBookingHandler extends ResultHandler {

	final ReservationOrderActivity activity;

	public CancelBookingHandler(ReservationOrderActivity activity, Activity ac) {
		super(ac);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Reset UI to display booking is cancelled
			activity.aliPayRow.setVisibility(View.GONE);
			activity.golfPayRow.setVisibility(View.GONE);
			activity.submitButton.setVisibility(View.GONE);

			activity.setRightText(activity
					.getString(R.string.txt_status_cancelled));
			activity.setRightBackground(activity.getResources().getDrawable(R.drawable.bg_reservation_overdue));

			AppHelper.showCenterToast(activity,
					R.string.booking_cancelled_success);
			break;
		default:
			break;
		}
		// This runs after the switch, so the dialog closes on failure as well as on success.
		if (activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}
}
