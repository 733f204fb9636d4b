/*
 * Robolectric tests of the flash-sale shop's main screen. Its micro-shop list follows the saved or
 * chosen city, and its search screen looks for flash sales on the first tab and shops on the
 * second. A failed pull-up load is ended and later replaced by a fresh reload. The merchant list
 * lives in the pager's second fragment, found by the tag a fragment pager adapter gives it,
 * "android:switcher:<pager id>:1". Some tests clear the first-opening flag and save a city first,
 * so the shop starts from that city.
 */
package com.ixvetor.jszx.activity.seckillshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragmentActivity;
import com.ixvetor.sjlm.activity.spike.SeckillSPFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class SeckillShopMainActivityTest extends ServerSupport {

	@Test
	public void shopListsTheMicroShopsOfItsCityAndFollowsTheChosenOne() {
		// no reload pending from an earlier screen (the merchant alliance sets this static flag)
		MyApplication.isAutoLogin = false;
		// a later visit: the city located before is kept
		app.getSharedPreferences("jszxfile", Context.MODE_PRIVATE).edit().putBoolean("mszqisfirst", false).commit();
		AppPrefs.setLastCityName("上海", app, 5);
		// The controller is kept so that the activity can be paused and resumed around the
		// picker's result.
		ActivityController<SeckillShopMainActivity> controller = Robolectric.buildActivity(SeckillShopMainActivity.class).setup();
		SeckillShopMainActivity shop = controller.get();
		assertEquals("上海", shop.cityView.getText().toString());
		SeckillMerchantFragment merchants = waitFor(() -> (SeckillMerchantFragment) shop.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1"));
		waitFor(() -> merchants.merchants.size() == 1);
		assertEquals("奔驰汽车之家", merchants.merchants.get(0).getCompanyName());

		shop.findViewById(R.id.layout_select).performClick();
		Intent picker = shadowOf(shop).getNextStartedActivity();
		// The result arrives while the shop is paused, as it would when returning from the picker.
		// After the resume, the list holds Beijing's three shops and Beijing is the saved city.
		controller.pause();
		shadowOf(shop).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("CityName", "北京"));
		controller.resume();
		waitFor(() -> merchants.merchants.size() == 3);
		assertEquals("北京", AppPrefs.getLastCityName(app, 5));

		// Tapping position 1 opens the micro shop and passes the merchant, here m1, as the
		// GriviewItem extra.
		merchants.onItemClick(null, null, 1, 1);
		Intent open = shadowOf(shop).getNextStartedActivity();
		assertEquals(SjlmMicroShopFragmentActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("m1", ((GriviewItem) open.getParcelableExtra("GriviewItem")).getMerchantId());
	}

	@Test
	public void searchFindsFlashSalesOnTheFirstPageAndShopsOnTheSecond() {
		SeckillShopMainActivity shop = Robolectric.buildActivity(SeckillShopMainActivity.class, openFromHome(11)).setup().get();
		SeckillShopSearchActivity sales = search(shop, "礼包");
		waitFor(() -> sales.gifts.size() == 1);
		((ListView) sales.findViewById(R.id.result_list)).performItemClick(null, 0, 0);
		Intent sale = shadowOf(sales).getNextStartedActivity();
		assertEquals(SeckillSPFragmentActivity.class.getName(), sale.getComponent().getClassName());
		assertEquals("试驾礼包", ((Seckill) sale.getParcelableExtra("Seckill")).getGiftName());

		// With the second tab current, the search looks for shops instead of flash sales.
		shop.tabIndicator.setCurrentItem(1);
		SeckillShopSearchActivity shops = search(shop, "汽车");
		// 名字含"汽车"且有微店的: 奥迪(北京)、奔驰(上海)
		waitFor(() -> shops.merchants.size() == 2);
		((ListView) shops.findViewById(R.id.result_list)).performItemClick(null, 0, 0);
		Intent open = shadowOf(shops).getNextStartedActivity();
		assertEquals(SjlmMicroShopFragmentActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("m4", ((GriviewItem) open.getParcelableExtra("GriviewItem")).getMerchantId());
		// A word that no shop name contains empties the result list.
		searchFor((EditText) shops.findViewById(R.id.et_search), "网球");
		waitFor(() -> shops.merchants.isEmpty());
	}

	@Test
	@Config(qualifiers = "h800dp") // a list taller than a shop's row, so a pull-up reaches its end
	public void failedLoadMoreEndsThePullAndTheNextReloadReplacesTheShops() throws Exception {
		MyApplication.isAutoLogin = false;
		app.getSharedPreferences("jszxfile", Context.MODE_PRIVATE).edit().putBoolean("mszqisfirst", false).commit();
		AppPrefs.setLastCityName("上海", app, 5);
		SeckillShopMainActivity shop = Robolectric.buildActivity(SeckillShopMainActivity.class, openFromHome(11)).setup().get();
		SeckillMerchantFragment merchants = waitFor(() -> (SeckillMerchantFragment) shop.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1"));
		waitFor(() -> merchants.merchants.size() == 1);
		shop.tabIndicator.setCurrentItem(1);
		// With the server stopped, a pull-up (false) shows the loading line at child 2, and that
		// line must go away once the load fails.
		server.stop();
		pull(merchants.pullList, false);
		View loading = merchants.pullList.getChildAt(2);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// the failure's "loading" line goes away, so the list can be pulled again
		waitFor(() -> loading.getVisibility() == View.GONE ? true : null);
		startServer();
		// After the restart, a pull-down (true) reloads. Once its header hides, the list holds one
		// shop again, so the reload replaces the rows rather than adding to them.
		pull(merchants.pullList, true);
		waitFor(() -> merchants.pullList.getChildAt(0).getVisibility() == View.GONE ? true : null);
		assertEquals(1, merchants.merchants.size());
	}

	/** 点搜索框打开的搜索界面, 在其中搜 word */
	private static SeckillShopSearchActivity search(SeckillShopMainActivity shop, String word) {
		// The search box starts the search screen, which is built from that Intent before the word
		// is typed.
		shop.findViewById(R.id.layout_search).performClick();
		SeckillShopSearchActivity search = Robolectric.buildActivity(SeckillShopSearchActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
		searchFor((EditText) search.findViewById(R.id.et_search), word);
		return search;
	}
}
