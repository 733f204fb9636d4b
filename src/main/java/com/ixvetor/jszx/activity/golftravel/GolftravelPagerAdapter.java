/*
 * Supplies the golf travel view pager with one page per entry in the activity's recentTypes list,
 * reading that shared list on every call so that changes appear after notifyDataSetChanged.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class GolftravelPagerAdapter extends FragmentPagerAdapter {
	final GolftravelMainFragmentActivity activity;
	public GolftravelPagerAdapter(GolftravelMainFragmentActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.recentTypes.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Page 0 is an information list for the first type's merchant, page 1 is an event list
		// built with an empty argument, and later pages are golf travel lists; since position is
		// below the count, position % size equals position.
		return position==0?InformationListFragment.newInstance(activity.recentTypes.get(0).getMerchantId()):
     		        	position==1? EventListFragment.newInstance(""):
						GolftravelListFragment.newInstance(activity.recentTypes.get(position%
     		    		activity.recentTypes.size()).getMerchantId());
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return activity.recentTypes.get(position% activity.recentTypes.size() ).getCompanyName();
	}
}
