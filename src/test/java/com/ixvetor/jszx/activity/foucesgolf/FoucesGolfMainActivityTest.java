/*
 * Walks the golf-focus screen opened from the home grid, whose served menus become tabs, each
 * tab's fragment listing and opening its items. The test taps a tab, takes that position's
 * fragment from the pager adapter and waits on the fragment's own list, so each fragment is read
 * only after its tab is tapped. News rows open InformationActivity and event rows open
 * SingupInfoActivity, each with the tapped item as an extra.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.Information;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FoucesGolfMainActivityTest extends ServerSupport {

	@Test
	public void menusOpenAsTabsWhoseListsPageAndOpenTheirItems() {
		FoucesGolfMainActivity focus = Robolectric.buildActivity(FoucesGolfMainActivity.class, openFromHome(9)).setup().get();
		ViewPager pager = (ViewPager) focus.findViewById(R.id.pager);
		LinearLayout tabs = (LinearLayout) focus.tabIndicator.getChildAt(0);
		// The 4 menus become tab views inside the indicator's first child.
		waitFor(() -> tabs.getChildCount() == 4);
		assertEquals("赛事资讯", ((TextView) tabs.getChildAt(1)).getText().toString());

		tabs.getChildAt(1).performClick();
		InfoListFragment news = (InfoListFragment) pager.getAdapter().instantiateItem(pager, 1);
		// The 赛事资讯 tab lists 7 items, each with info type t2.
		waitFor(() -> news.infoList.size() == 7);
		for (Information info : news.infoList)
			assertEquals("t2", info.getInfoTypeId());
		// Position 1 opens 春季邀请赛开杆, passed on as the "Information" extra.
		news.listView.getRefreshableView().performItemClick(null, 1, 1);
		Intent page = shadowOf(focus).getNextStartedActivity();
		assertEquals(InformationActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("春季邀请赛开杆", ((Information) page.getParcelableExtra("Information")).getInfoTitle());

		tabs.getChildAt(3).performClick();
		EventListFragment events = (EventListFragment) pager.getAdapter().instantiateItem(pager, 3);
		waitFor(() -> events.events3.size() == 20);
		// The paging handlers are called directly: pull-up adds one event (20 → 21), and pull-down
		// reloads the first 20.
		events.onPullUpToRefresh(events.listView);
		waitFor(() -> events.events3.size() == 21);
		events.onPullDownToRefresh(events.listView);
		waitFor(() -> events.events3.size() == 20);
		// An event row opens SingupInfoActivity with the row's Event as an extra.
		events.listView.getRefreshableView().performItemClick(null, 2, 2);
		Intent event = shadowOf(focus).getNextStartedActivity();
		assertEquals(SingupInfoActivity.class.getName(), event.getComponent().getClassName());
		assertEquals("青少年挑战赛", ((Event) event.getParcelableExtra("Event")).getCompetitionName());
	}
}
