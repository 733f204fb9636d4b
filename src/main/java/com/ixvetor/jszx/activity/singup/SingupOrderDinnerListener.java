/*
 * Applies the choice made in the dinner dialog to the order activity. Index 0 sets the order's
 * dinner flag to "1" and shows the yes text; index 1 sets it to "0" and shows the no text.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.DialogInterface;

import com.ixvetor.jszx.R;

/**
 * 是否参加晚宴
 */
final class SingupOrderDinnerListener implements DialogInterface.OnClickListener {
	final SingupMerchantOrderActivity activity;
	
	SingupOrderDinnerListener(SingupMerchantOrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.order.setIsDinner("1");
			activity.statusText.setText(activity.getString(R.string.singup_order_dinner_yes));
		} else if (which == 1) {
			activity.order.setIsDinner("0");
			activity.statusText.setText(activity.getString(R.string.singup_order_dinner_no));
		}
		// Any other index changes nothing, but the dialog still closes.
		dialog.dismiss();
	}
}
