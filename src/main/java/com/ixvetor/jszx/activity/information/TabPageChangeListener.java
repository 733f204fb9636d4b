/*
 * Slides the activity's tab indicator to the selected page and records that page in currentIndex;
 * scroll events are ignored.
 */
package com.ixvetor.jszx.activity.information;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class TabPageChangeListener implements OnPageChangeListener {
	final InformationMainFragmentActivity activity;
	int one, two;
	public TabPageChangeListener(InformationMainFragmentActivity activity) {
		this.activity = activity;
		// Step between neighbouring indicator positions: a margin of 10 and width of 100 give 120,
		// so moving from page 0 to page 2 animates x from 0 to 240.
		this.one = activity.indicatorMargin * 2 + activity.indicatorWidth;
		this.two = one * 2;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int page) {
		Animation animation = null;
		animation = new TranslateAnimation(one * activity.currentIndex, one * page, 0, 0);
		// Updated only after the start offset has been computed from the old index; setFillAfter
		// keeps the indicator at its end position.
		activity.currentIndex = page;
		animation.setFillAfter(true);
		animation.setDuration(600);
		activity.indicatorView.startAnimation(animation);
	}
}
