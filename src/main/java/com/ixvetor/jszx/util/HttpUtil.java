/*
 * Wraps one shared asynchronous HTTP client, given an 11-second timeout when the class loads, for
 * GET requests whose results reach the passed handler.
 */
package com.ixvetor.jszx.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public final class HttpUtil {
	private static AsyncHttpClient client = new AsyncHttpClient();
	static{
		client.setTimeout(11000);
	}

	public static void get(String url,AsyncHttpResponseHandler handler) {
		client.get(url, handler);
	}



}
