/*
 * Accepts a date from the picker and writes it to the birthday view, unless the date is later than
 * the current time, in which case it shows an invalid-date toast.
 */
package com.ixvetor.jszx.activity.myself;

import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateSelectionListener;

final class BirthdayPickCallback implements DateSelectionListener
{
	final MyselfUpdateInfoActivity activity;

	BirthdayPickCallback(MyselfUpdateInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onDateSelected(String selectedDate)
	{
		// A birthday later than the current time is rejected
		long seconds = MiscUtil.secondsBetween(selectedDate +
				" 00:00:00",
				MiscUtil.getCurrentDateTime());
		if (seconds > 0) {
			Toast.makeText(activity, activity.getString(
					R.string.selected_datetime_is_invalid), Toast.LENGTH_LONG).show();
		} else {
			// Only the view text changes here, not the member object. A rejected date leaves the
			// earlier text in place.
			activity.birthdayView.setText(selectedDate);
		}
	}
}
