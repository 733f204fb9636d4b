/*
 * Writes the date picked in a date selector into HistoryMeAnalyze's end-date field.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.widget.DateSelectionListener;

final class SecondLineUpdater implements DateSelectionListener {
	final HistoryMeAnalyze analyze;

	SecondLineUpdater(HistoryMeAnalyze h) {
		this.analyze = h;
	}

	@Override
	public void onDateSelected(String date) {
		this.analyze.endDateText.setText(date);
	}
}
