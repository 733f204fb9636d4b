/*
 * Supplies the two pages of SeckillShopMainActivity. Position 0 is the flash-sale fragment and
 * position 1 the merchant fragment, each with a title from the activity's resources. getCount
 * fixes the count at two, so the pager asks only for positions 0 and 1 and never reaches the null
 * and empty defaults.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvetor.jszx.R;
import com.ixvetor.sjlm.activity.spike.SilmSeckillFragment;

final class ShopPagerAdapter extends FragmentPagerAdapter {
    final SeckillShopMainActivity activity;

    public ShopPagerAdapter(SeckillShopMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
    	// FragmentPagerAdapter calls getItem only when no fragment exists yet for the position, so
    	// each call builds a new instance.
    	Fragment fragment = null;
        switch (position) {
            case 0:
        		fragment = SilmSeckillFragment.newInstance();
                break;
            case 1:
        		fragment = SeckillMerchantFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
    	String title = "";
        switch (position) {
            case 0:
            	title = activity.getString(R.string.style_silm_devis);
                break;
            case 1:
            	title = activity.getString(R.string.title_merchants);
                break;
        }
        return title;
    }
}
