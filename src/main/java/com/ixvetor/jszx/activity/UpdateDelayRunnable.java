/*
 * Posted when the update check finds no newer version or gets an empty list; running it enters the
 * app.
 */
package com.ixvetor.jszx.activity;

final class UpdateDelayRunnable implements Runnable {
   
	final UpdateCheckHandler outerHandler;
   
	UpdateDelayRunnable(final UpdateCheckHandler activity) {
		outerHandler = activity;
	}

	@Override
	public final void run() {
		outerHandler.outerWecome.enterApp();
	}
}
