/*
 * Builds one page fragment per entry of the activity's menuTypes list, each titled by that entry's
 * title for the tab indicator.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvetor.jszx.activity.seckillshop.SeckillMerchantFragment;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.sjlm.activity.spike.SilmSeckillFragment;

final class MenuPagerAdapter extends FragmentPagerAdapter {

	final MerchantAllianceMainActivity activity;
	
	public MenuPagerAdapter(MerchantAllianceMainActivity a, FragmentManager fm) {
		super(fm);
		
		activity = a;
	}

	@Override
	public final int getCount() {
		return activity.menuTypes.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// The type value picks the page: "6" gives a SilmSeckillFragment, "7" gives a
		// SeckillMerchantFragment, and any other value gives an InfoListFragment built for that
		// menu type. The type value must not be null.
		if (activity.menuTypes.get(position).getModuletreeTypeValue().equals("6")) {
			return SilmSeckillFragment.newInstance();
		} else if (activity.menuTypes.get(position).getModuletreeTypeValue().equals("7")) {
			return SeckillMerchantFragment.newInstance();
		} else {
			return InfoListFragment.newInstance(activity.menuTypes.get(position));
		}
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		return activity.menuTypes.get(position).getModuletreeTitle();
	}
}
