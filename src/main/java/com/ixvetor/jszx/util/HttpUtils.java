/*
 * Holds one lazily built DefaultHttpClient shared by the whole app, plus a GET helper on top of
 * it. getHttpClient is synchronized so that concurrent first calls cannot build two clients. The
 * client gets a 5-second connect timeout, a 30-second read timeout and a RetryHandler.
 */
package com.ixvetor.jszx.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP 请求工具：共用的 HttpClient（失败自动重试）和同步 GET
 */
public final class HttpUtils {

	private static DefaultHttpClient httpClient;

	/**
	 * 获取共用的 HttpClient，连接超时 5 秒，读取超时 30 秒
	 */
	public static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			httpClient.setHttpRequestRetryHandler(new RetryHandler());
		}
		return httpClient;
	}

	/**
	 * GET 请求，返回响应内容；失败返回 null
	 */
	public static String get(String url) {
		try {
			// StringResponseHandler turns the response into the returned string; any exception,
			// from the request or from that handler, is printed and becomes null.
			return getHttpClient().execute(new HttpGet(url), new StringResponseHandler());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
