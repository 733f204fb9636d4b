/*
 * Dialog button listener that closes the dialog whose button was clicked, whichever button it was.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final ReservationInfoPayActivity activity;

	DismissDialogListener(ReservationInfoPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
