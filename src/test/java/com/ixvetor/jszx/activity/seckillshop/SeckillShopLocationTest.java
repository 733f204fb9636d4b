/*
 * Robolectric tests of the city the flash-sale shop uses when first opened. One test sets the
 * stub.location system property to a position and a city name. It expects the shop to save and
 * show that city with the "市" dropped, then list its one merchant. The other test stops the server
 * and expects the detail_location text as the city instead.
 */
package com.ixvetor.jszx.activity.seckillshop;

import static org.junit.Assert.assertEquals;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.util.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The flash-sale shop's first opening: its city is where the phone is, from the map API's reverse geocoding. */
public class SeckillShopLocationTest extends ServerSupport {

	/**
	 * The system property and the static versionName outlive a test in the same JVM, so both are
	 * reset after each test.
	 */
	@After
	public void clearLocation() {
		System.clearProperty("stub.location");
		MyApplication.versionName = "";
	}

	@Test
	public void firstOpeningListsTheLocatedCity() {
		System.setProperty("stub.location", "31.23,121.47,上海市");
		SeckillShopMainActivity shop = Robolectric.buildActivity(SeckillShopMainActivity.class).setup().get();
		waitFor(() -> "上海".equals(AppPrefs.getLastCityName(app, 5)));
		assertEquals("上海", shop.cityView.getText().toString());
		SeckillMerchantFragment merchants = waitFor(() -> (SeckillMerchantFragment) shop.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1"));
		waitFor(() -> merchants.merchants.size() == 1);
		assertEquals("奔驰汽车之家", merchants.merchants.get(0).getCompanyName());
	}

	@Test
	public void unreachableMapApiListsTheWholeCountry() {
		server.stop();
		SeckillShopMainActivity shop = Robolectric.buildActivity(SeckillShopMainActivity.class).setup().get();
		waitFor(() -> shop.getString(R.string.detail_location).equals(AppPrefs.getLastCityName(app, 5)));
		assertEquals(shop.getString(R.string.detail_location), shop.cityView.getText().toString());
		assertEquals("", MyApplication.versionName);
	}
}
