/*
 * Reacts to a play time picked on the order screen. A time the check finds already past is
 * rejected with a toast. Otherwise the time is shown and a getVenuesPriceByDate request starts,
 * and VenuePriceHandler applies the result from activity.priceModel.
 */
package com.ixvetor.jszx.activity.reservation;

import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.ReservationPrice;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateSelectionListener;
import com.ixvetor.jszx.widget.LoadingDialog;

final class ReservationTimeListener implements DateSelectionListener {

	final ReservationOrderActivity activity;

	ReservationTimeListener(ReservationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSelected(String dateString) {
		// The picked string has no seconds, so ":00" is appended to both uses, and the code treats
		// a negative result as a time earlier than now.
		int result = MiscUtil.secondsBetween(dateString + ":00",
				MiscUtil.getCurrentDateTime());
		if (result < 0) {
			Toast.makeText(activity, activity.getString(R.string.txt_invalid_time), Toast.LENGTH_LONG).show();
		}else{
			activity.dateText.setText(dateString);
			 
			StringBuffer sb = new StringBuffer("");
			// The single request argument packs the venue id and the time with seconds, joined by
			// "#!#".
			sb.append(activity.venue.getVenuesId()).append("#!#").append(dateString + ":00"); 
			(new SingleServiceThread<ReservationPrice>(activity, "GolfBookingService",
					"getVenuesPriceByDate", sb.toString(),
					new VenuePriceHandler(activity, activity),
					ReservationPrice.class, activity.priceModel, false)).start();
			// The dialog is non-cancelable, so it stays up until VenuePriceHandler dismisses it
			// when the reply arrives.
			activity.loadingDialog = LoadingDialog.createNonCancelable(activity);
			activity.loadingDialog.show();
		}
	}
}
