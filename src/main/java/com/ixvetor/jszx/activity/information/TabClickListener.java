/*
 * Click listener that moves the owning activity's view pager to the fixed tab position it was
 * given.
 */
package com.ixvetor.jszx.activity.information;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final InformationMainFragmentActivity activity;

	private int position = 0;

	public TabClickListener(InformationMainFragmentActivity activity, int i) {
		this.activity = activity;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		activity.viewPager.setCurrentItem(position);
	}
}
