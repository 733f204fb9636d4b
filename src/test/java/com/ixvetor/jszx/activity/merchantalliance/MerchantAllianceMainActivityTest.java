/*
 * Opens the merchant alliance screen from home grid item 12. It waits for its eight menu types and
 * for the city, which is filled from the location. tab selects a page by index and returns its
 * fragment. Each page's list is checked by type id, merchant id and title. rows waits on the
 * pull-to-refresh lists of the seckill and shop pages, and searchedMenu taps search and returns
 * the menu that the search screen receives.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.seckillshop.SeckillShopSearchActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Seckill;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantAllianceMainActivityTest extends ServerSupport {

	@Test
	public void allianceShowsItsMenusAsTabsWithTheirLists() {
		MerchantAllianceMainActivity alliance = Robolectric.buildActivity(MerchantAllianceMainActivity.class, openFromHome(12)).setup().get();
		// One pager page per menu type, so eight types mean eight pages.
		waitFor(() -> alliance.menuTypes.size() == 8);
		// 城市由百度定位替身的位置经逆地理编码得到
		waitFor(() -> alliance.cityText.getText().toString().equals("北京"));
		assertEquals(8, alliance.viewPager.getAdapter().getCount());
		InfoListFragment first = (InfoListFragment) tab(alliance, 0);
		waitFor(() -> !first.infos.isEmpty());
		for (Information info : first.infos)
			assertEquals("t1", info.getInfoTypeId());

		InfoListFragment second = (InfoListFragment) tab(alliance, 1);
		waitFor(() -> !second.infos.isEmpty());
		assertEquals("t2", second.infos.get(0).getInfoTypeId());

		// 旅游资讯(商家类别 16), 全部资讯(俱乐部各类资讯), 球具用品(北京的球具商户的资讯)
		InfoListFragment travel = (InfoListFragment) tab(alliance, 3);
		waitFor(() -> !travel.infos.isEmpty());
		assertEquals("三亚球场之旅", travel.infos.get(0).getInfoTitle());
		InfoListFragment all = (InfoListFragment) tab(alliance, 4);
		waitFor(() -> all.infos.size() == 20);
		// Entries on the all-news page carry an empty merchant id.
		assertEquals("", all.infos.get(0).getMerchantId());
		InfoListFragment clubs = (InfoListFragment) tab(alliance, 5);
		waitFor(() -> clubs.infos.size() == 3);
		for (Information info : clubs.infos)
			assertEquals("m1", info.getMerchantId());

		// 北京的秒杀和北京有微店的商户; 两页上的搜索打开秒杀商城的搜索
		assertEquals("球杆保养套装", ((Seckill) rows(tab(alliance, 6), R.id.lv_common, 3).getItemAtPosition(1)).getGiftName());
		// Search passes the current page's menu, so page 6 sends value "6" and page 7 sends "7".
		assertEquals("6", searchedMenu(alliance).getModuletreeTypeValue());
		assertEquals("m1", ((GriviewItem) rows(tab(alliance, 7), R.id.pull_list, 3).getItemAtPosition(1)).getMerchantId());
		assertEquals("7", searchedMenu(alliance).getModuletreeTypeValue());
	}

	/** 点第 index 个标签后它的页面 */
	private static Fragment tab(MerchantAllianceMainActivity alliance, int index) {
		alliance.tabIndicator.setCurrentItem(index);
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; the page
		// only appears after selection, hence the wait.
		return waitFor(() -> alliance.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index));
	}

	/** 页面上的列表, 等它列出 count 行 */
	private static ListView rows(Fragment page, int id, int count) {
		ListView list = ((PullToRefreshListView) page.getView().findViewById(id)).getRefreshableView();
		// The adapter count is one more than the rows, so waiting for 3 rows means a count of 4.
		waitFor(() -> list.getAdapter().getCount() == count + 1);
		return list;
	}

	/** 点搜索后打开的秒杀商城搜索所得的菜单 */
	private static InfoMenuType searchedMenu(MerchantAllianceMainActivity alliance) {
		alliance.findViewById(R.id.huodong_search).performClick();
		Intent search = shadowOf(alliance).getNextStartedActivity();
		assertEquals(SeckillShopSearchActivity.class.getName(), search.getComponent().getClassName());
		// The search screen receives the current menu under the key "InfoMenuType".
		return search.getParcelableExtra("InfoMenuType");
	}
}
