/*
 * Checks a reservation time picked in the date widget against the current date-time, and either
 * shows a tip or writes the time into the activity's timeText.
 */
package com.ixvetor.jszx.activity.coach;

import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.DateSelectionListener;

/**
 * 教练预约时间选择监听器
 *
 */
final class CoachReservationTimeListener implements DateSelectionListener {
    final CoachReservationActivity activity;

    CoachReservationTimeListener(CoachReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(String selectedDate) {//处理时间选择结果
        // The picked value has no seconds, so ":00" is appended, turning a value ending in 10:30
        // into one ending in 10:30:00; a negative difference leaves timeText unchanged.
        if (MiscUtil.secondsBetween(selectedDate + ":00", MiscUtil.getCurrentDateTime()) < 0) {
            Toast.makeText(activity, activity.getString(R.string.bus_reservation_tip),Toast.LENGTH_LONG).show();
        } else {
            activity.timeText.setText(selectedDate);
        }
    }
}
