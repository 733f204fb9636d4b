/*
 * Accepts a date picked for the play time only when MiscUtil.secondsBetween, given the selection
 * with ":00" appended and the current date-time, is not negative; otherwise it shows a hint toast
 * and keeps the previous text.
 */
package com.ixvetor.jszx.activity.reservation;

import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateSelectionListener;

final class ReservationTimeListener2 implements DateSelectionListener {
	final ReservationFindActivity activity;

	ReservationTimeListener2(ReservationFindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String date) {
		
		if( MiscUtil.secondsBetween(date+":00",MiscUtil.getCurrentDateTime())<0){
			Toast.makeText(activity, activity.getString(R.string.drivingrange_24hours_hint), Toast.LENGTH_LONG).show();
		}else{
			activity.playTimeText.setText(date);
		}
	}
}
