/*
 * Feeds the menu pager one fragment per entry in the activity's menuTypes. It picks the fragment
 * class from each entry's type value and uses each entry's title as its tab label.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvetor.jszx.model.InfoMenuType;

final class MenuPagerAdapter extends FragmentPagerAdapter {

	final FoucesGolfMainActivity activity;

	public MenuPagerAdapter(FoucesGolfMainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		
		InfoMenuType infoMenuType=activity.menuTypes.get(position
				% activity.menuTypes.size());
		
		// Type "5" entries show events; every other type gets an InfoListFragment.
		if(infoMenuType.getModuletreeTypeValue().equals("5")){
			
			return EventListFragment.newInstance(activity.menuTypes.get(position
					% activity.menuTypes.size()));
		}else {
			return InfoListFragment.newInstance(activity.menuTypes.get(position
					% activity.menuTypes.size()));
		}
	}

	@Override
	public int getCount() {
		// The count matches menuTypes, so in-range positions index it directly and the modulo used
		// elsewhere leaves them unchanged.
		return activity.menuTypes.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.menuTypes.get(position % activity.menuTypes.size())
				.getModuletreeTitle();
	}
}
