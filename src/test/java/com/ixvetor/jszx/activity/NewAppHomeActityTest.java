/*
 * Checks the home screen: its module grid, the visit it reports to the server, the banner of
 * served ads and where each ad leads, and the grid and search shortcuts. It also checks the tab
 * screen one shortcut opens, with its tab switching.
 */
package com.ixvetor.jszx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.comm.SearchActivity;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;
import org.robolectric.Robolectric;

public class NewAppHomeActityTest extends ServerSupport {

	private NewAppHomeActity start() {
		return Robolectric.buildActivity(NewAppHomeActity.class).setup().get();
	}

	@Test
	public void homeShowsModuleGridAndCountsTheVisit() {
		NewAppHomeActity home = start();
		GridView grid = (GridView) home.findViewById(R.id.gv_home_module);
		// The grid shows one item per entry in MODULE_NAMES.
		assertEquals(NewAppHomeActity.MODULE_NAMES.length, grid.getAdapter().getCount());
		assertEquals(home.getString(R.string.home_coach), ((GriviewItem) grid.getAdapter().getItem(5)).getMerchantTypeName());
		// The visit counts as reported once the server has recorded any action.
		waitFor(() -> !server.actions.isEmpty());
	}

	@Test
	public void bannerShowsServedAdsAndOpensTheirScreen() {
		NewAppHomeActity home = start();
		// The banner image exists only after the ads load, so the test waits for it.
		View image = waitFor(() -> home.findViewById(R.id.image));
		image.performClick();
		Intent merchant = waitForStart(home);
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());
		// The first ad opens the merchant screen with that ad's tag id.
		assertEquals("m1", merchant.getStringExtra("moduletreeTagUnid"));
		// 第三个广告: 球场新闻
		((ViewFlow) home.findViewById(R.id.viewflow)).setSelection(2);
		home.findViewById(R.id.image).performClick();
		InformationActivity news = Robolectric.buildActivity(InformationActivity.class, waitForStart(home)).setup().get();
		// The news title comes from the server, so it is awaited rather than read at once.
		waitFor(() -> "球场果岭完成翻新".equals(((TextView) news.findViewById(R.id.TitleView)).getText().toString()));
	}

	@Test
	public void gridItemsOpenTheirModules() {
		NewAppHomeActity home = start();
		GridView grid = (GridView) home.findViewById(R.id.gv_home_module);
		// Grid clicks start their screen right away, so the next started intent is read without
		// waiting. Position 3 opens the tab screen on tab 3.
		grid.performItemClick(null, 3, 3);
		Intent tab = shadowOf(home).getNextStartedActivity();
		assertEquals(MainTabFragmentActivity.class.getName(), tab.getComponent().getClassName());
		assertEquals(3, tab.getIntExtra("tab", -1));
		grid.performItemClick(null, 5, 5);
		assertEquals(com.ixvetor.jszx.activity.coach.CoachMainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.tv_home_search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsSwitch() {
		// Tab 2 selects the sjlm tab, and defaultTab records it.
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 2);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		assertTrue(main.sjlmTab.isChecked());
		assertEquals(2, main.defaultTab);
		Fragment sjlm = main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
		// Switching to the member tab hides the sjlm fragment rather than removing it, and
		// defaultTab moves to 4.
		main.myselfTab.performClick();
		waitFor(() -> sjlm.isHidden());
		assertEquals(4, main.defaultTab);
		assertFalse(main.sjlmTab.isChecked());
	}
}
