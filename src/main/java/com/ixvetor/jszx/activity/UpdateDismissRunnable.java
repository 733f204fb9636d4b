/*
 * Posted one second after startUpdate is called from the update dialog; running it enters the app.
 */
package com.ixvetor.jszx.activity;

final class UpdateDismissRunnable implements Runnable {
   
	final UpdateDialogClickListener outerListener;
   
	UpdateDismissRunnable(final UpdateDialogClickListener listener) {
		outerListener = listener;
	}

	@Override
	public final void run() {
		outerListener.outerWecome.enterApp();
	}
}
