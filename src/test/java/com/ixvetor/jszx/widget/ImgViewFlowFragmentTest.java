/*
 * Opens the flash-sale shop's banner fragment under two values of MyApplication.currentState and
 * checks which images it loads. State 1 gives two member ads; a gift id gives that gift's single
 * image.
 */
package com.ixvetor.jszx.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.seckillshop.SeckillShopMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImgViewFlowFragmentTest extends ServerSupport {

	private ImgViewFlowFragment openShopBanner() {
		// commit writes before returning, so the mszqisfirst flag is stored before the shop
		// activity is built.
		app.getSharedPreferences("jszxfile", Context.MODE_PRIVATE).edit().putBoolean("mszqisfirst", false).commit();
		SeckillShopMainActivity shop = Robolectric.buildActivity(SeckillShopMainActivity.class).setup().get();
		return (ImgViewFlowFragment) shop.getSupportFragmentManager().findFragmentById(R.id.seckill_banner);
	}

	@Test
	public void shopBannerShowsMemberAdsOrTheLastSeenGiftsImages() {
		MyApplication.currentState = "1";
		ImgViewFlowFragment ads = openShopBanner();
		waitFor(() -> ads.adImages.size() == 2);
		assertEquals("images/ad/member1.png", ads.adImages.get(0).getAdImageUrl());
		// Two ads are loaded, yet the ViewFlow is expected to hold a single child view at this
		// point.
		assertEquals(1, ads.viewFlow.getChildCount());

		// after a flash sale's page the state is its gift id
		MyApplication.currentState = "g2";
		// Each call builds a new activity, so the changed currentState is read afresh rather than
		// reused from the first banner.
		ImgViewFlowFragment gifts = openShopBanner();
		waitFor(() -> gifts.adImages.size() == 1);
		assertEquals("images/gift/g2.png", gifts.adImages.get(0).getGiftPhotoUrl());
	}
}
