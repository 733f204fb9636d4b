package com.ixvetor.jszx.activity.merchantalliance;

import static org.junit.Assert.assertEquals;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.Information;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantAllianceMainActivityTest extends ServerSupport {

	@Test
	public void allianceShowsItsMenusAsTabsWithTheirLists() {
		MerchantAllianceMainActivity alliance = Robolectric.buildActivity(MerchantAllianceMainActivity.class).setup().get();
		waitFor(() -> alliance.menuTypes.size() == 3);
		// 城市由百度定位替身的位置经逆地理编码得到
		waitFor(() -> alliance.cityText.getText().toString().equals("北京"));
		assertEquals(3, alliance.viewPager.getAdapter().getCount());
		InfoListFragment first = waitFor(() -> (InfoListFragment) alliance.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0"));
		waitFor(() -> !first.infos.isEmpty());
		for (Information info : first.infos)
			assertEquals("t1", info.getInfoTypeId());

		alliance.tabIndicator.setCurrentItem(1);
		InfoListFragment second = waitFor(() -> (InfoListFragment) alliance.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1"));
		waitFor(() -> !second.infos.isEmpty());
		assertEquals("t2", second.infos.get(0).getInfoTypeId());
	}
}
