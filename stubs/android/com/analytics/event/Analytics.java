/* Stand-in for an analytics agent (com.analytics.event.Analytics): events are kept in memory and
 * written to the log; nothing is sent. */
package com.analytics.event;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
	public static final List<String> events = new ArrayList<String>();

	public static void onEvent(Context context, String event) {
		events.add(event);
		Log.i("Analytics", event);
	}
}
