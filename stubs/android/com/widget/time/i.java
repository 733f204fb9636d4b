/* Stand-in for the wheel date-time picker library's picker (com.widget.time.i, its shipped name):
 * adds year, month and day wheels (NumberPickers), and hour and minute with the (View, byte)
 * constructor, to the given layout view; a(...) sets them, a() returns the chosen value as
 * "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". */
package com.widget.time;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;

public final class i implements NumberPicker.OnValueChangeListener {
	// screen height from g; the NumberPicker wheels size themselves
	public int a;
	private final NumberPicker year, month, day, hour, minute;

	public i(View view) {
		this(view, false);
	}

	public i(View view, byte withTime) {
		this(view, true);
	}

	private i(View view, boolean withTime) {
		ViewGroup group = (ViewGroup) view;
		year = wheel(group, 1900, 2100);
		month = wheel(group, 1, 12);
		day = wheel(group, 1, 31);
		hour = withTime ? wheel(group, 0, 23) : null;
		minute = withTime ? wheel(group, 0, 59) : null;
		year.setOnValueChangedListener(this);
		month.setOnValueChangedListener(this);
	}

	private static NumberPicker wheel(ViewGroup group, int min, int max) {
		NumberPicker picker = new NumberPicker(group.getContext());
		picker.setMinValue(min);
		picker.setMaxValue(max);
		group.addView(picker);
		return picker;
	}

	// month counts from 0, as in Calendar
	public void a(int y, int m, int d) {
		year.setValue(y);
		month.setValue(m + 1);
		onValueChange(month, 0, m + 1);
		day.setValue(d);
	}

	public void a(int y, int m, int d, int h, int min) {
		a(y, m, d);
		hour.setValue(h);
		minute.setValue(min);
	}

	public String a() {
		String date = String.format("%d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
		return hour == null ? date : date + String.format(" %02d:%02d", hour.getValue(), minute.getValue());
	}

	// 年或月变化时，调整当月天数
	@Override
	public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
