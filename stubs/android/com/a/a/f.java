/* Stand-in for an obfuscated analytics agent (com.a.a.f, its shipped name): page pauses (a),
 * resumes (b) and named events (a with a name) are kept in memory and written to the log; nothing
 * is sent. */
package com.a.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class f {
	public static final List<String> events = new ArrayList<String>();

	private static void record(String event) {
		events.add(event);
		Log.i("Analytics", event);
	}

	public static void a(Context context) {
		record("pause " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		record("resume " + context.getClass().getSimpleName());
	}

	public static void a(Context context, String event) {
		record(event);
	}
}
