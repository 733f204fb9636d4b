/* Stand-in for the wheel date-time picker library's screen info (com.widget.time.g, its shipped
 * name): a holds the screen height in pixels, which the picker takes over. */
package com.widget.time;

import android.app.Activity;

public final class g {
	public int a;

	public g(Activity activity) {
		a = activity.getResources().getDisplayMetrics().heightPixels;
	}
}
