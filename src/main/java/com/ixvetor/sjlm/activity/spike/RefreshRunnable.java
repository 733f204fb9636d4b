/*
 * Redraws the fragment's list every second by notifying its adapter, then reposting itself on
 * loadHandler.
 */
package com.ixvetor.sjlm.activity.spike;

final class RefreshRunnable implements Runnable {
	final SilmSeckillFragment fragment;
	RefreshRunnable(SilmSeckillFragment silmSeckillFragment) {
		fragment = silmSeckillFragment;
	}

	@Override
	public final void run() {
		fragment.adapter.notifyDataSetChanged();
		fragment.loadHandler.postDelayed(this, 1000);
	}
}
