/*
 * Reacts to a payment outcome. When arg1 is -2, msg.obj is shown as a long toast. Any other value
 * sets RESULT_OK (-1), finishes the activity and opens the reservation list.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.network.ResultHandler;

final class PaymentResultHandler extends ResultHandler {

	private final AlertDialog dialog;
	final ReservationInfoPayActivity activity;

	PaymentResultHandler(ReservationInfoPayActivity activity,
			Activity hostActivity, AlertDialog dialog) {
		super(hostActivity);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == -2) {
			Toast.makeText(this.activity, msg.obj + "", Toast.LENGTH_LONG)
					.show();
		} else {
			Intent intent = new Intent(this.activity,
					ReservationQueryActivity.class);
			intent.putExtra("ResultType", "DRIVING_RANGE");
			activity.setResult(-1);
			activity.finish();
			activity.startActivity(intent);
		}

		// Runs on both paths, so after a failure toast the user can press pay again.
		activity.payButton.setEnabled(true);
		dialog.dismiss();

	}
}
