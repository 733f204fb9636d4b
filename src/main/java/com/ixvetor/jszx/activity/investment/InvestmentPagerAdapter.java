/*
 * Builds the investment pager's pages from the activity's latestTypes, whose size sets the page
 * count. Page 0 always shows InvestmentListFragment2 for the fixed merchant id "18", and every
 * other page shows an InvestmentListFragment for the merchantId of its latestTypes entry.
 */
package com.ixvetor.jszx.activity.investment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class InvestmentPagerAdapter extends FragmentPagerAdapter {
	final InvestmentFragmentActivity outerActivity;

	public InvestmentPagerAdapter(
			InvestmentFragmentActivity investmentFragmentActivity,
			FragmentManager fm) {
		super(fm);
		this.outerActivity = investmentFragmentActivity;
	}

	@Override
	public final int getCount() {
		return outerActivity.latestTypes.size();
	}

	@Override
	public final Fragment getItem(int position) {
		if (position == 0) {
			return InvestmentListFragment2.newInstance("18");
		}
		return InvestmentListFragment.newInstance(outerActivity.latestTypes
				.get(position % outerActivity.latestTypes.size())
				.getMerchantId());
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Page 0 also takes its title from latestTypes. The modulo leaves any position below
		// getCount unchanged, so 2 % 3 = 2.
		return outerActivity.latestTypes
				.get(position % outerActivity.latestTypes.size())
				.getCompanyName();
	}
}
