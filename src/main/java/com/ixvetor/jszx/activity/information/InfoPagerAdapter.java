/*
 * Feeds the activity's view pager one page per entry in infoTypes; the count is read live, so
 * pages appear once the list is filled and the adapter is notified.
 */
package com.ixvetor.jszx.activity.information;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixvetor.jszx.model.InfoType;

public final class InfoPagerAdapter extends FragmentStatePagerAdapter {
	final InformationMainFragmentActivity activity;
	
	public InfoPagerAdapter(InformationMainFragmentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.infoTypes.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// Builds a new fragment bound to this position's type id.
		return InformationFragment.newInstance(((InfoType) activity.infoTypes.get(position)).getInfoTypeId());
	}
}
