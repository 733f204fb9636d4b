/*
 * Turns date strings into display text: formatWeekday parses a yyyy-MM-dd string and names its
 * weekday, and formatChatTime rewrites a yyyy-MM-dd HH:mm:ss string as either "today" or month and
 * day, followed by hour and minute, by comparing it with the device clock.
 */
package com.ixvetor.jszx.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvetor.jszx.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 格式化日期的工具类
 * 
 * 
 */
public final class DateFormatUtil {
	@SuppressLint("SimpleDateFormat")
	public static String formatWeekday(Context context,String str) {
		if (str == null)
			return null;
		else {
			StringBuffer buf = new StringBuffer();
			final String dateFormat = "yyyy-MM-dd";
			SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
			try {
				Date date = formatter.parse(str);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
				// indexes the array that starts at Sunday; a Saturday gives 7 - 1 = 6.
				int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
				String[] weekdayCN = new String[] { "日", "一", "二", "三", "四",
						"五", "六" };
				buf.append(context.getString(R.string.week));
				buf.append(weekdayCN[weekday]);
			} catch (ParseException e) {
				// On a parse failure the buffer stays empty, so the method returns an empty string
				// rather than null.
				e.printStackTrace();
			}
			return buf.toString();
		}
	}
	
	/**
	 * 格式化聊天时间<br>
	 * 1、若是今天则显示“今天 11:10”<br>
	 * 2、若是以前则显示“6月14日 11:10”
	 * 
	 * @param str 时间字符串(yyyy-MM-dd HH:mm:ss)
	 * @return 格式化后的时间字符串
	 */
	public static String formatChatTime(String str) {
		// Null input, or input shorter than 19 characters, is returned unchanged, which keeps the
		// fixed-position substrings below in range.
		if (str == null || str.length() < 19) {
			return str;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		
		StringBuffer buf = new StringBuffer();
		//按规定格式截取传入的字符串
		String yearStr = str.substring(0, 4);
		String monthStr = str.substring(5, 7);
		String dayStr = str.substring(8, 10);
		if (Integer.parseInt(yearStr) == c.get(Calendar.YEAR) 
				&& Integer.parseInt(monthStr) == (c.get(Calendar.MONTH) + 1)
				&& Integer.parseInt(dayStr) == c.get(Calendar.DATE)) {
			buf.append("今天 ");
		} else {
			buf.append(monthStr).append("月").append(dayStr).append("日 ");
		}
		// Hour and minute are copied as text from fixed positions, so leading zeros stay, as the
		// month and day do.
		buf.append(str.substring(11, 13)).append(":").append(str.substring(14, 16));
		return buf.toString();
	}
}
