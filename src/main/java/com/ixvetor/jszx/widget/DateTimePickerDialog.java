/*
 * Builds and shows an AlertDialog holding a date or date-and-time picker, all inside the
 * constructor, so creating an instance is what displays it. The initial string is parsed with a
 * pattern chosen by showTime and handed to pickerView. The OK and Cancel buttons go to
 * OkClickListener and CancelClickListener, which read the package-private listener and pickerView
 * fields.
 */
package com.ixvetor.jszx.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.MiscUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateTimePickerDialog {
	private Activity         activity;          
	private String           title;
	private String           initialDate;
	private boolean          showTime;
	private DateFormat       dateFormat;
	/**
	 * Package-private so the two button listeners can reach it; when null, OK reports nothing.
	 */
	DateSelectionListener    listener;
	
	private com.widget.time.g wheelController;
	com.widget.time.i pickerView;

	public DateTimePickerDialog(Activity activity, String initialDate, String title, DateSelectionListener listener, boolean showTime) {
		this.listener     = listener;
		this.activity     = activity;
		this.title        = title;
		// initialDate must not be null, since equals is called on it; an empty string is replaced
		// by MiscUtil.getCurrentMinuteTime().
		if (initialDate.equals("")) {
			this.initialDate = MiscUtil.getCurrentMinuteTime();
		} else {
			this.initialDate = initialDate;
		}
		this.showTime     = showTime;

	    View v = LayoutInflater.from(this.activity).inflate(R.layout.simple_date_picker, null);

		wheelController = new com.widget.time.g(this.activity);
	    if (showTime) {	    	
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			this.pickerView = new com.widget.time.i(v, (byte) 0);	    	
	    } else {
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			this.pickerView = new com.widget.time.i(v);	    	
	    }
		this.pickerView.a = wheelController.a;
		// Starts at the current time and keeps it unless the string passes the check below for the
		// active pattern and also parses, so an unparsable value opens the picker at now.
		Calendar calendar = Calendar.getInstance();
	
	    if (showTime) {
			if (com.widget.time.a.a(this.initialDate, "yyyy-MM-dd HH:mm")) {
				try {
					calendar.setTime(dateFormat.parse(this.initialDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
	    } else {
			if (com.widget.time.a.a(this.initialDate, "yyyy-MM-dd")) {
				try {
					calendar.setTime(dateFormat.parse(this.initialDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}	    	
	    }
		
		int year   = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January reaches pickerView as 0.
		int month = calendar.get(Calendar.MONTH);
		int day   = calendar.get(Calendar.DAY_OF_MONTH);
		
		if (showTime) {
			int hour   = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			
			this.pickerView.a(year, month, day, hour, minute);			
		} else {
			this.pickerView.a(year, month, day);
		}

	    new AlertDialog.Builder(this.activity)
       .setTitle(title)
       .setView(v)      
       .setPositiveButton(this.activity.getString(R.string.btn_str_ok), new OkClickListener(this))
       .setNegativeButton(this.activity.getString(R.string.btn_str_cancel), new CancelClickListener(this))
       .show();	    
	}
	
}
