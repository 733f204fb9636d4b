/*
 * Tests the golf travel screen, whose tabs come from its merchants, and a sign-up for a merchant's
 * event. open must run first: it sets the travel and pager fields and waits for the 4 tabs. tab
 * then taps one, checks that the pager moved to it and hands back that page's fragment. The first
 * test pages a merchant's news and the latest news. The second follows a sign-up through the event
 * page, the merchant order form and the confirmation into the member's list of merchant
 * applications.
 */
package com.ixvetor.jszx.activity.golftravel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.activity.myself.MyselfMerchantApplyQueryActivity;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.activity.singup.SingupMerchantOrderActivity;
import com.ixvetor.jszx.activity.singup.SingupMerchantQueryActivity;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.SingupOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class GolftravelMainFragmentActivityTest extends ServerSupport {

	private GolftravelMainFragmentActivity travel;
	private ViewPager pager;

	/** Golf travel as the home grid's "高尔夫旅游" opens it, once its merchants' tabs are in. */
	private void open() {
		travel = Robolectric.buildActivity(GolftravelMainFragmentActivity.class, openFromHome(8)).setup().get();
		pager = (ViewPager) travel.findViewById(R.id.demo_pager);
		waitFor(() -> ((LinearLayout) travel.tabIndicator.getChildAt(0)).getChildCount() == 4);
	}

	/** Taps the tab at index and gives its page. */
	private Object tab(int index) {
		LinearLayout tabs = (LinearLayout) travel.tabIndicator.getChildAt(0);
		tabs.getChildAt(index).performClick();
		// Checking the pager's current item proves the tap switched pages before the fragment is
		// used.
		assertEquals(index, pager.getCurrentItem());
		return pager.getAdapter().instantiateItem(pager, index);
	}

	@Test
	public void tabsListMerchantNewsPagingAndOpenAnItem() {
		open();
		// The third tab is a merchant's own tab, labelled with its name.
		assertEquals("阳光高尔夫旅行社", ((TextView) ((LinearLayout) travel.tabIndicator.getChildAt(0)).getChildAt(2)).getText().toString());
		GolftravelListFragment merchant = (GolftravelListFragment) tab(2);
		// The merchant's first page holds 20 news; one pull-up adds 腾冲球场之旅 as the 21st at index
		// 20, and pull-down goes back to 20.
		waitFor(() -> merchant.items.size() == 20);
		assertEquals("三亚球场之旅", merchant.items.get(0).getInfoTitle());
		merchant.onPullUpToRefresh(merchant.listView);
		waitFor(() -> merchant.items.size() == 21);
		assertEquals("腾冲球场之旅", merchant.items.get(20).getInfoTitle());
		merchant.onPullDownToRefresh(merchant.listView);
		waitFor(() -> merchant.items.size() == 20);
		// Position 2 opens 海口球场之旅, and the isCompany extra marks it as merchant news.
		merchant.listView.getRefreshableView().performItemClick(null, 2, 2);
		Intent page = shadowOf(travel).getNextStartedActivity();
		assertEquals(InformationActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("海口球场之旅", ((Information) page.getParcelableExtra("Information")).getInfoTitle());
		assertEquals(true, page.getBooleanExtra("isCompany", false));

		// Tab 0's latest news starts with the same first item and also pages by one (20 → 21).
		InformationListFragment latest = (InformationListFragment) tab(0);
		waitFor(() -> latest.infoList.size() == 20);
		assertEquals("三亚球场之旅", latest.infoList.get(0).getInfoTitle());
		latest.onPullUpToRefresh(latest.listView);
		waitFor(() -> latest.infoList.size() == 21);
	}

	@Test
	public void merchantEventIsSignedUpWithoutDinner() {
		logIn();
		open();
		EventListFragment events = (EventListFragment) tab(1);
		// Tab 1 lists the merchant's 2 events in events4.
		waitFor(() -> events.events4.size() == 2);
		events.listView.getRefreshableView().performItemClick(null, 2, 2);
		SingupInfoActivity info = Robolectric.buildActivity(SingupInfoActivity.class, shadowOf(travel).getNextStartedActivity()).setup().get();
		// The sign-up button on a merchant event leads to SingupMerchantOrderActivity.
		info.findViewById(R.id.singup_order_moment).performClick();
		Intent form = shadowOf(info).getNextStartedActivity();
		assertEquals(SingupMerchantOrderActivity.class.getName(), form.getComponent().getClassName());
		SingupMerchantOrderActivity order = Robolectric.buildActivity(SingupMerchantOrderActivity.class, form).setup().get();
		order.findViewById(R.id.dinnerLayout).performClick();
		// Choosing item 1 in the dinner dialog is what makes the saved sign-up's isDinner "0"
		// below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		order.findViewById(R.id.buttonConfirm3).performClick();
		// Confirming finishes the form and starts SingupMerchantQueryActivity, whose action button
		// opens the member's application list.
		waitFor(() -> order.isFinishing());
		SingupMerchantQueryActivity done = Robolectric.buildActivity(SingupMerchantQueryActivity.class, shadowOf(order).getNextStartedActivity())
				.setup().get();
		done.findViewById(R.id.actionButton).performClick();
		MyselfMerchantApplyQueryActivity mine = Robolectric.buildActivity(MyselfMerchantApplyQueryActivity.class,
				shadowOf(done).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) mine.findViewById(R.id.lv_singup_query_list);
		// The list has 2 rows; the first is the new sign-up for 云南春城球场之旅, without dinner.
		waitFor(() -> rows.getCount() == 2);
		SingupOrder signedUp = (SingupOrder) rows.getItemAtPosition(0);
		assertEquals("云南春城球场之旅", signedUp.getCompetitionName());
		assertEquals("0", signedUp.getIsDinner());
	}
}
