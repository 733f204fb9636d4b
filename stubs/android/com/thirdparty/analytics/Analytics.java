/* Stand-in for an analytics agent (com.thirdparty.analytics.Analytics): the app's exit is kept in
 * memory and written to the log; nothing is sent. */
package com.thirdparty.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
	public static final List<String> events = new ArrayList<String>();

	public static void onExit(Context context) {
		events.add("exit");
		Log.i("Analytics", "exit");
	}
}
