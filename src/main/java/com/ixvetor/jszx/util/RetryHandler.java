package com.ixvetor.jszx.util;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * No retry once three executions have been made, whatever the error.
 */
final class RetryHandler implements HttpRequestRetryHandler {

	/**
	 * 自定义的恢复机制
	 * */

	@Override
	public final boolean retryRequest(IOException exception,
			int executionCount, HttpContext context) {
		// 设置恢复策略，在发生异常时候将自动重试N次
		if (executionCount >= 3) {
			return false;
		}
		// The count limit is checked first, so even a dropped connection stops after three
		// executions. SSL handshake failures never retry.
		if (exception instanceof NoHttpResponseException) {
			// Retry if the server dropped connection on us
			return true;
		}
		if (exception instanceof SSLHandshakeException) {
			// Do not retry on SSL handshake exception
			return false;
		}
		// Any other failure is retried only when the request carries no entity.
		HttpRequest request = (HttpRequest) context
				.getAttribute(ExecutionContext.HTTP_REQUEST);
		boolean idempotent = (request instanceof HttpEntityEnclosingRequest);
		if (!idempotent) {
			// Retry if the request is considered idempotent
			return true;
		}
		return false;
	}

}
