/*
 * Handles clicks on the order screen. A click on any of the three handled button ids opens a
 * cancellation confirmation alert wired to CancelBookingListener, and clicks on other views are
 * ignored.
 */
package com.ixvetor.jszx.activity.reservation;

import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

final class ReservationOrderClickListener implements View.OnClickListener {

	final ReservationOrderActivity activity;

	ReservationOrderClickListener(ReservationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.id_btn_guest || v.getId() == R.id.id_btn_ignore
				|| v.getId() == R.id.id_btn_select) {
			AppHelper.showAlertDialog(activity, R.string.confirm_cancellation,
					new CancelBookingListener(activity));
		}
	}
}
