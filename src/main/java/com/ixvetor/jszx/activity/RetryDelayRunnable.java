/*
 * Posted when the update check returns any code other than success; running it enters the app.
 */
package com.ixvetor.jszx.activity;

final class RetryDelayRunnable implements Runnable {
   
	final UpdateCheckHandler outerHandler;
   
	RetryDelayRunnable(final UpdateCheckHandler activity) {
		outerHandler = activity;
	}

	@Override
	public final void run() {
		outerHandler.outerWecome.enterApp();
	}
}
