/*
 * Runs a once-per-second countdown that reads and writes SeckillSPFragmentActivity's hours,
 * minutes, seconds and running fields and updates its gift name and buy views. While running is
 * set it counts down with the buy button disabled; once running is false, each tick recomputes the
 * time left until the spike end time, then sets the button from the stock count and the isGift
 * flag. Each run reposts itself on activity.handler one second later.
 */
package com.ixvetor.sjlm.activity.spike;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

final class CountdownRunnable implements Runnable {
	final SeckillSPFragmentActivity activity;

	CountdownRunnable(SeckillSPFragmentActivity seckillSPFragmentActivity) {
		activity = seckillSPFragmentActivity;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressLint("NewApi")
	public final void run() {
		// Takes one second off the lowest unit that is still nonzero. When all three are zero
		// while running, the sale has started and running is cleared.
		if (activity.seconds > 0)
			activity.seconds = activity.seconds - 1;
		else if (activity.minutes > 0) {
			activity.minutes = activity.minutes - 1;
			activity.seconds = 59;
		} else if (activity.hours > 0) {
			activity.hours = activity.hours - 1;
			activity.minutes = 59;
			activity.seconds = 59;
		} else {
			if (activity.running) {
				activity.running = false;
			}
		}

		// Checked after the decrement, so the tick that clears running already takes the end-time
		// branch below in the same run.
		if (activity.running) {
			activity.buyView.setText(activity.getString(R.string.hwks));
			activity.buyView.setEnabled(false);
			
			activity.giftNameView.setText(activity.getString(R.string.over)
					+ activity.hours
					+ activity.getString(R.string.hours)
					+ activity.minutes
					+ activity.getString(R.string.minute)
					+ activity.seconds
					+ activity.getString(R.string.second));
		} else {
			// Example: 3725 seconds left gives 62 total minutes and 5 seconds, then 1 hour and 2
			// minutes, shown as 1h 2m 5s; hours and minutes stay 0 when their quotients are 0.
			Long remaining = AppHelper.getSecondsUntil(
					activity.spike.getSpikeEndTime(),
					Long.valueOf(activity.spike.getTimeDiff()));
			if (remaining.intValue() > 0) {
				Long totalMinutes = remaining / 60;
				Long secondsPart = remaining % 60L;
				activity.seconds = secondsPart.intValue();
				activity.minutes = 0;
				activity.hours = 0;

				if (totalMinutes.intValue() > 0) {
					Long totalHours = totalMinutes / 60;
					Long minutesPart = totalMinutes % 60L;
					activity.minutes = minutesPart.intValue();

					if (totalHours.intValue() > 0) {
						activity.hours = totalHours.intValue();
					}
				}
			} else {
				activity.hours = 0;
				activity.minutes = 0;
				activity.seconds = 0;
			}
			// A positive remainder leaves at least one unit nonzero, so this branch means no time
			// remained at the check above.
			if (activity.hours <= 0 && activity.minutes <= 0 && activity.seconds <= 0) {
				activity.handler.removeCallbacks(this);
				activity.giftNameView.setText(activity.getString(R.string.reminder_over));
				activity.buyView.setText(activity.getString(R.string.reminder_over));
				activity.buyView.setEnabled(false);
			} else {
				// A stock of zero or less shows the over text even while time remains.
				if(Integer.valueOf(activity.spike.getGiftSpikeNum()) <= 0){
					activity.giftNameView.setText(activity.getString(R.string.reminder_over));
					activity.buyView.setText(activity.getString(R.string.reminder_over));
					activity.buyView.setEnabled(false);
				} else if (activity.spike.getIsGift().equals("2") || activity.spike.getIsGift().equals("0")) {
					activity.buyView.setText(activity.getString(R.string.reminder_commit_order));
					activity.buyView.setEnabled(true);
				} else if (activity.spike.getIsGift().equals("1")) {
					activity.buyView.setText(activity.getString(R.string.reminder_sale_out));
					activity.buyView.setEnabled(false);
				}
				
				activity.giftNameView.setText(activity.getString(R.string.reminder)
						+ activity.hours
						+ activity.getString(R.string.hours)
						+ activity.minutes
						+ activity.getString(R.string.minute)
						+ activity.seconds
						+ activity.getString(R.string.second));
			}
		}
		activity.handler.postDelayed(this, 1000);
	}
}
