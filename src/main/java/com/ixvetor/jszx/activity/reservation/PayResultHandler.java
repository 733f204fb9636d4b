/*
 * Handles payment results posted as messages whose obj is the raw result string; only what == 1 is
 * acted on, though PayResult is built for every message.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.activity.reservation.pay.PayResult;

final class PayResultHandler extends Handler {
	final ReservationInfoPayActivity activity;

	PayResultHandler(ReservationInfoPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		PayResult payResult = new PayResult((String) msg.obj);
		switch (msg.what) {
		case 1:
			// 9000 表示支付成功
			if (payResult.getResultStatus().equals("9000")) {
				// On success the pay screen is closed and the reservation query screen opened with
				// ResultType DRIVING_RANGE; otherwise the memo text is shown in a toast.
				Intent intent = new Intent(activity, ReservationQueryActivity.class);
				intent.putExtra("ResultType", "DRIVING_RANGE");
				activity.finish();
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}
}
