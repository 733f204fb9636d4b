/*
 * Posted when the update dialog's negative button is pressed; running it enters the app.
 */
package com.ixvetor.jszx.activity;

final class ReloadDelayRunnable implements Runnable {
   
	final UpdateDialogClickListener outerListener;
   
	ReloadDelayRunnable(final UpdateDialogClickListener listener) {
		outerListener = listener;
	}

	@Override
	public final void run() {
        outerListener.outerWecome.enterApp();
	}
}
