package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls the header from startY to targetY over 190 ms, reposting itself every 16 ms until it
 * arrives or is stopped.
 */
final class SmoothScrollRunnable implements Runnable {

	final PullToRefreshBase target;
	private final Interpolator interpolator;
	private final int targetY;
	private final int startY;
	private boolean continueScrolling;
	private long startTime;
	private int currentY;
	private final Handler handler;

	public SmoothScrollRunnable(PullToRefreshBase target, Handler handler, int startY, int targetY) {
		this.target = target;
		continueScrolling = true;
		startTime = -1;
		currentY = -1;
		this.handler = handler;
		this.startY = startY;
		this.targetY = targetY;
		interpolator = new AccelerateDecelerateInterpolator();
	}

	/**
	 * The flag keeps a run already underway from reposting, and removeCallbacks drops the pending
	 * one.
	 */
	public final void stop() {
		continueScrolling = false;
		handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		/**
		 * Only set startTime if this is the first time we're starting,
		 * else actually calculate the Y delta
		 */
		if (startTime == -1) {
			// currentY starts at -1, so this first run reposts unless targetY is -1.
			startTime = System.currentTimeMillis();
		} else {

			/**
			 * Elapsed time over 190 ms, scaled to the range 0..1000
			 */
			long normalizedTime = 1000 * (System.currentTimeMillis() - startTime) / 190;
			// Clamping also covers the wall clock stepping back. Example: 95 ms gives 500 and an
			// interpolation of 0.5, so going from 0 to -100 sets currentY to -50.
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			// At 1000 the interpolation is 1, so currentY equals targetY exactly and reposting
			// ends.
			final int deltaY = Math.round((startY - targetY)
					* interpolator.getInterpolation(normalizedTime / 1000f));
			currentY = startY - deltaY;
			target.setHeaderScroll(currentY);
		}

		// If we're not at the target Y, keep going...
		if (continueScrolling && targetY != currentY) {
			handler.postDelayed(this, 16);
		}
	}
}
