/*
 * Applies the price range picked in a dialog by its index: the label comes from
 * ReservationFindActivity.priceRanges, and the bounds are written as strings to startPrice and
 * endPrice.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.DialogInterface;

final class PriceRangeClickListener implements DialogInterface.OnClickListener {
	final ReservationFindActivity activity;

	PriceRangeClickListener(ReservationFindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.priceText.setText(ReservationFindActivity.priceRanges[which]);

		// Index 0 empties both bounds; an index above 4 changes only the label and keeps the
		// previous bounds.
		if (which == 0) {
			activity.startPrice = "";
			activity.endPrice = "";
		}
		if (which == 1) {
			activity.startPrice = "";
			activity.endPrice = "500";
		} else if (which == 2) {
			activity.startPrice = "501";
			activity.endPrice = "800";
		} else if (which == 3) {
			activity.startPrice = "801";
			activity.endPrice = "1200";
		} else if (which == 4) {
			activity.startPrice = "1201";
			activity.endPrice = "";
		}

		dialog.dismiss();

	}
}
