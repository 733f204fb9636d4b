/*
 * Shares one Volley RequestQueue and ImageLoader through static fields. Nothing here assigns them,
 * so they stay null until some caller sets them.
 */
package com.ixvetor.jszx.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public final class VolleyManager {
	public static RequestQueue requestQueue;
	public static ImageLoader imageLoader;

	private VolleyManager() {
	}

	// Lets VolleyManagerHolder create the single instance
	VolleyManager(byte ignored) {
		this();
	}
}
