/*
 * Handles a pick in the dinner choice dialog of the sign-up order screen. Item 0 sets the order's
 * dinner flag to "1" and shows the costing text. Item 1 sets it to "0" and shows the no-costing
 * text. Any other index changes nothing, and the dialog closes in every case.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.DialogInterface;

import com.ixvetor.jszx.R;

final class SingupOrderDinnerListener2 implements DialogInterface.OnClickListener {
	final SingupOrderActivity activity;

	SingupOrderDinnerListener2(SingupOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			this.activity.order.setIsDinner("1");
			activity.statusText.setText(activity.getString(R.string.str_costing));
		} else if (which == 1) {
			this.activity.order.setIsDinner("0");
			activity.statusText.setText(activity.getString(R.string.str_nocosting));
		}
		dialog.dismiss();
	}
}
