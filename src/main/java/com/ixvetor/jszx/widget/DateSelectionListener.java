package com.ixvetor.jszx.widget;

/**
 * Called with the picker's value as a string when the user presses OK.
 */
public interface DateSelectionListener {
	
	/**
	 * 设置日期
	 * @param dateTime
	 */
	public void onDateSelected(String dateTime);
	
}
