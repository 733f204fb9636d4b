/*
 * WebView client for the micro-shop page that hides SjlmMicroShopFragment's progress bar when a
 * page finishes loading. Page-start and URL handling just defer to the base class.
 */
package com.ixvetor.jszx.activity.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragment;

public final class MicroShopWebViewClient extends WebViewClient {

	private Context context;

	public MicroShopWebViewClient(Context context) {
		this.context = context;
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		// progressBar is a static field, so it must be set before any page finishes, and every
		// instance of this client hides that same bar.
		SjlmMicroShopFragment.progressBar.setVisibility(View.GONE);
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// Returning the base result lets the WebView load links itself instead of handing them to
		// another app.
		return super.shouldOverrideUrlLoading(paramWebView, paramString);
	}
}
