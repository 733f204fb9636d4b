/*
 * Creates the single VolleyManager when this class initializes, and every call returns that same
 * instance.
 */
package com.ixvetor.jszx.volley;

public final class VolleyManagerHolder {

	private static final VolleyManager instance = new VolleyManager((byte) 0);

	public static VolleyManager getInstance() {

		return instance;

	}

}
