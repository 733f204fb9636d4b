/*
 * WebView client that, when showDialog is true, shows the given loading dialog as each page starts
 * and dismisses it when the page finishes. Every link navigation is handed to an external VIEW
 * intent through the stored context.
 */
package com.ixvetor.jszx.activity.comm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvetor.jszx.widget.LoadingDialog;

public final class DialogWebViewClient extends WebViewClient {
	private boolean showDialog = false;
	private Context context;

	public DialogWebViewClient(Context context, LoadingDialog dialog,
			boolean showDialog) {
		this.context = context;
		this.dialog = dialog;
		this.showDialog = showDialog;
	}

	private LoadingDialog dialog;

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
		// The isShowing check keeps a finish event with no open dialog from calling dismiss.
		if (showDialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		super.onPageStarted(paramWebView, paramString, paramBitmap);
		if (showDialog) {
			dialog.show();
		}
	}

	// Links are opened in an external viewer instead of this WebView.
	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// The super call's result is ignored. Returning true below stops the WebView from loading
		// the URL itself.
		super.shouldOverrideUrlLoading(paramWebView, paramString);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(paramString));
		// startActivity throws ActivityNotFoundException if no installed app handles the parsed
		// URI.
		context.startActivity(intent);
		return true;
	}
}
