/*
 * Handles a service reply that comes before the balance payment. On success it replaces the
 * progress dialog and calls GolfBookingService.bookingByUserBalance, whose reply goes to
 * BookingVerifyHandler. When the reply code is PWD_NOTSET it opens ForgetPaymentPasswdActivity
 * instead.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.login.ForgetPaymentPasswdActivity;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class BookingByBalanceHandler extends ResultHandler {
	final ReservationInfoPayActivity activity;

	public BookingByBalanceHandler(ReservationInfoPayActivity activity,
			Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// The old dialog is closed before the field is overwritten; otherwise it would stay on
			// screen with no reference left to dismiss it.
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			activity.progressDialog = ProgressDialog.show(
					activity, "",
					activity.getString(R.string.pay_loading), true);

			// Member id, booking id and the trimmed payment password are joined with #!#, for
			// example M1#!#B9#!#123456.
			StringBuilder params = new StringBuilder();
			params.append(activity.member.getMemberId()).append("#!#")
					.append(activity.reservationOrder.getBookingId())
					.append("#!#")
					.append(activity.payPasswordEdit.getText().toString().trim());

			List<String[]> requests = new ArrayList<String[]>();
			requests.add(new String[]{"params",params.toString()});
			requests.add(new String[]{"sessionCode", MiscUtil.getSessionCode(activity)});
			new ServiceRequestTask(activity, "GolfBookingService",
					"bookingByUserBalance", requests,
					new BookingVerifyHandler(activity, activity)).start();
			// Returns instead of breaking so the new dialog stays up until BookingVerifyHandler
			// dismisses it.
			return;
		case PWD_NOTSET:
			Intent intent = new Intent(activity,
					ForgetPaymentPasswdActivity.class);
			intent.putExtra("PWD_NOTSET", "PWD_NOTSET");
			// The outcome returns to the activity's onActivityResult with request code 5.
			activity.startActivityForResult(intent,
					5);
			break;
		}
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}
}
