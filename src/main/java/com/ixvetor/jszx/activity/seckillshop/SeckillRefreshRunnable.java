/*
 * Redraws the gift list once a second by posting itself again.
 */
package com.ixvetor.jszx.activity.seckillshop;

final class SeckillRefreshRunnable implements Runnable {
	@Override
	public final void run() {
		searchActivity.giftAdapter.notifyDataSetChanged();
		// It posts itself again each time, so this loop runs until the runnable is removed from
		// the handler.
		searchActivity.handler.postDelayed(this, 1000L);
	}

	final SeckillShopSearchActivity searchActivity;
	SeckillRefreshRunnable(SeckillShopSearchActivity activity)
	{
		searchActivity = activity;
	}
}
