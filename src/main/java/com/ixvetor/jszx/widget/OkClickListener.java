/*
 * OK-button handler for DateTimePickerDialog that passes the string from pickerView.a() to the
 * owner's listener if one is set; AlertDialog closes itself after the click.
 */
package com.ixvetor.jszx.widget;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
	final DateTimePickerDialog owner;
	OkClickListener(DateTimePickerDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.listener != null) {
			owner.listener.onDateSelected(owner.pickerView.a());
		}		
	}			
}
