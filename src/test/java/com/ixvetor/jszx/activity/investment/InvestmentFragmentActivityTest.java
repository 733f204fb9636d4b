/*
 * Opens the investment screen from home grid item 10 and checks its two tab titles. It pages the
 * latest tab with pull-up, then switches to the merchant tab, where it pages, resets and taps a
 * row. The row tap must start the information screen with that row's Information as a parcel.
 */
package com.ixvetor.jszx.activity.investment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.model.Information;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InvestmentFragmentActivityTest extends ServerSupport {

	@Test
	public void latestAndMerchantTabsPageTheirNewsAndOpenAnItem() {
		InvestmentFragmentActivity invest = Robolectric.buildActivity(InvestmentFragmentActivity.class, openFromHome(10)).setup().get();
		ViewPager pager = (ViewPager) invest.findViewById(R.id.viewpager);
		// The tab titles live in the first child of tabIndicator, one TextView per tab.
		LinearLayout tabs = (LinearLayout) invest.tabIndicator.getChildAt(0);
		waitFor(() -> tabs.getChildCount() == 2);
		assertEquals("最近发布", ((TextView) tabs.getChildAt(0)).getText().toString());

		// The two tabs use different fragment classes: page 0 keeps its list in informations and
		// page 1 keeps it in items.
		InvestmentListFragment2 latest = (InvestmentListFragment2) pager.getAdapter().instantiateItem(pager, 0);
		waitFor(() -> latest.informations.size() == 20);
		latest.onPullUpToRefresh(latest.listView);
		// A second page of one item takes the latest list from 20 to 21.
		waitFor(() -> latest.informations.size() == 21);

		tabs.getChildAt(1).performClick();
		InvestmentListFragment merchant = (InvestmentListFragment) pager.getAdapter().instantiateItem(pager, 1);
		waitFor(() -> merchant.items.size() == 20);
		merchant.onPullUpToRefresh(merchant.listView);
		waitFor(() -> merchant.items.size() == 21);
		assertEquals("高尔夫文旅小镇招商", merchant.items.get(20).getInfoTitle());
		// Pull-down reloads only the first page, so 21 falls back to 20 before the tap.
		merchant.onPullDownToRefresh(merchant.listView);
		waitFor(() -> merchant.items.size() == 20);
		merchant.listView.getRefreshableView().performItemClick(null, 1, 1);
		Intent page = shadowOf(invest).getNextStartedActivity();
		// The tapped row travels under the key "Information"; the title shows which row position 1
		// maps to.
		assertEquals(InformationActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("球场改造项目招商", ((Information) page.getParcelableExtra("Information")).getInfoTitle());
	}
}
