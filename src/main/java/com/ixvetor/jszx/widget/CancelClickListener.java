/*
 * Cancel-button handler for DateTimePickerDialog: it dismisses the dialog and passes no date to
 * the owner's DateSelectionListener.
 */
package com.ixvetor.jszx.widget;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final DateTimePickerDialog owner;
	CancelClickListener(DateTimePickerDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (owner.listener != null) {
			DateSelectionListener listener = owner.listener;
		}
	}
}
