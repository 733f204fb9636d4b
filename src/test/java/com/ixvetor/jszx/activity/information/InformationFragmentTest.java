/*
 * Drives the news tab through the main tab screen against the server that the base class provides.
 * openTab opens the tab and waits for a first page of 20 items, and each test then acts on that
 * fragment. One test pages forward with pull-up and resets with pull-down. One goes through the
 * type picker into the tabbed type screen, and one searches by keyword. Loads finish
 * asynchronously, so each check waits on the fragment's items list rather than reading it at once.
 */
package com.ixvetor.jszx.activity.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.Information;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InformationFragmentTest extends ServerSupport {

	/**
	 * Kept so the sort test can read the intent that this activity started.
	 */
	private MainTabFragmentActivity main;

	/** The information tab as the home grid opens it, with its first page loaded. */
	private InformationFragment openTab() {
		// Extra "tab" 3 makes the main screen show the information tab, which the cast below
		// relies on.
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 3);
		main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		InformationFragment news = (InformationFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
		// Blocks until the first page of 20 has arrived; reading items earlier would see an empty
		// list.
		waitFor(() -> news.items.size() == 20);
		return news;
	}

	@Test
	public void tabListsNewsRefreshesAndLoadsMore() {
		InformationFragment news = openTab();
		assertEquals("春季邀请赛开杆", news.items.get(0).getInfoTitle());
		// Pull-up appends the next page, which holds one item, so the size goes from 20 to 21.
		news.onPullUpToRefresh(news.listView);
		waitFor(() -> news.items.size() == 21);
		assertEquals("俱乐部成立十周年", news.items.get(20).getInfoTitle());
		// Pull-down reloads from the first page and replaces the list, so the size drops back to
		// 20.
		news.onPullDownToRefresh(news.listView);
		waitFor(() -> news.items.size() == 20);
	}

	@Test
	public void sortScreenOpensTheTypesAsTabsOnTheChosenType() {
		InformationFragment news = openTab();
		news.getView().findViewById(R.id.info_sort_button).performClick();
		// Built from the intent that the sort button started, so the picker gets the extras that
		// the fragment sends.
		InformationSortActivity sort = Robolectric.buildActivity(InformationSortActivity.class, waitForStart(main)).setup().get();
		ListView types = (ListView) sort.findViewById(R.id.listview);
		waitFor(() -> types.getAdapter().getCount() == 4);
		// Tapping position 2 picks the type whose id "t2" goes out as the SortId extra.
		types.performItemClick(null, 2, 2);
		Intent chosen = shadowOf(sort).getNextStartedActivity();
		assertEquals("t2", chosen.getStringExtra("SortId"));

		InformationMainFragmentActivity tabs = Robolectric.buildActivity(InformationMainFragmentActivity.class, chosen).setup().get();
		// The chosen type's tab sits at index 1, and the pager starts on that page.
		waitFor(() -> tabs.tabContainer.getChildCount() == 3);
		assertEquals("赛事资讯", ((TextView) tabs.tabContainer.getChildAt(1)).getText().toString());
		assertEquals(1, tabs.viewPager.getCurrentItem());
		// instantiateItem hands back the fragment that the adapter holds for page 1.
		InformationFragment page = (InformationFragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, 1);
		waitFor(() -> page.items.size() == 7);
		for (Information info : page.items)
			assertEquals("t2", info.getInfoTypeId());
		tabs.tabContainer.getChildAt(2).performClick();
		assertEquals(2, tabs.viewPager.getCurrentItem());
	}

	@Test
	public void searchFindsNewsByWordOrNone() {
		InformationFragment news = openTab();
		// A match replaces the list with only the hits; a word with no match empties it rather
		// than keeping earlier results.
		searchFor(news.searchEdit, "果岭");
		waitFor(() -> news.items.size() == 1);
		assertEquals("球场果岭完成翻新", news.items.get(0).getInfoTitle());
		searchFor(news.searchEdit, "潜水");
		waitFor(() -> news.items.isEmpty());
	}
}
