/* Stand-in for the wheel date-time picker library's date check (com.widget.time.a, its shipped
 * name): a(text, pattern) tells whether text is a real date in that pattern, e.g. "2014-02-30"
 * is not. */
package com.widget.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public final class a {
	public static boolean a(String text, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return format.parse(text, pos) != null && pos.getIndex() == text.length();
	}
}
