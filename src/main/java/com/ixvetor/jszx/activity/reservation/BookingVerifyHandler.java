/*
 * Handles the bookingByUserBalance reply. On success it shows a toast and sends a
 * verifyIsFinishBooking request for the booking. It then either continues with another payment
 * method or closes and opens the reservation list.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;

final class BookingVerifyHandler extends ResultHandler {

	final ReservationInfoPayActivity activity;

	public BookingVerifyHandler(ReservationInfoPayActivity activity,
			Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			AppHelper.showCenterToast(activity, activity
					.getString(R.string.pay_booking_by_balance));

			// This reply goes to a plain ResultHandler, so the branch below runs without waiting
			// for it.
			new ServiceRequestTask(activity, "GolfBookingService",
					"verifyIsFinishBooking",
					activity.reservationOrder.getBookingId(),
					new ResultHandler(activity), true).start();

			// Any checked AliPay, golf or third-party box hands off to submitPayment. With none
			// checked, the activity finishes and opens ReservationQueryActivity with ResultType
			// DRIVING_RANGE.
			if ((activity.aliPayCheckBox.isChecked())
					|| (activity.golfPayCheckBox.isChecked())
					|| (activity.thirdPayCheckBox.isChecked())) {
				activity.submitPayment();
			} else {
				Intent intent = new Intent(activity,
						ReservationQueryActivity.class);
				intent.putExtra("ResultType", "DRIVING_RANGE");
				activity.finish();
				activity.startActivity(intent);
			}
			break;
		}
		// Closes the dialog opened by BookingByBalanceHandler, whatever the result code.
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}
}
