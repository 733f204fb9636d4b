/*
 * Writes the date picked in a date selector into HistoryMeAnalyze's start-date field.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.widget.DateSelectionListener;

final class FirstLineUpdater implements DateSelectionListener {
	final HistoryMeAnalyze analyze;

	FirstLineUpdater(HistoryMeAnalyze h) {
		analyze = h;
	}

	@Override
	public void onDateSelected(String date) {
		this.analyze.startDateText.setText(date);
	}
}
