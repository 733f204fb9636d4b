package com.ixvetor.jszx.activity.information;

import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * Keeps the hit result from the long press, so the saved URL is the one that was pressed.
 */
final class SaveImageConfirmListener implements DialogInterface.OnClickListener {

	final ImageLongClickListener owner;
	private final WebView.HitTestResult hitTestResult;

	SaveImageConfirmListener(ImageLongClickListener owner, WebView.HitTestResult hitTestResult) {
		this.owner = owner;
		this.hitTestResult = hitTestResult;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is not checked, so every click routed here starts a save.
		new SaveImageThread(this, hitTestResult).start();
	}
}
