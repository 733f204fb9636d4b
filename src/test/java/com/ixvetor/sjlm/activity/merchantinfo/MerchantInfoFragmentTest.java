/*
 * Opens the merchant page by merchant id, as the home banner does, and checks the news list in its
 * content frame. The list holds three items, all for m1; a search narrows it and opens a company
 * item, and clearing the search restores it. A second test opens the unknown merchant m404,
 * expects a not-found toast and finds nothing when searching.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MerchantInfoFragmentTest extends ServerSupport {

	@Test
	public void merchantPageListsItsNewsSearchesAndOpensThem() {
		// as the home banner opens a merchant: by its id
		MyApplication.pageCount = 0;
		Intent intent = new Intent(app, SjlmMainTabFragmentActivity.class).putExtra("moduletreeTagUnid", "m1");
		SjlmMainTabFragmentActivity page = Robolectric.buildActivity(SjlmMainTabFragmentActivity.class, intent).setup().get();
		MerchantInfoFragment news = (MerchantInfoFragment) page.getSupportFragmentManager().findFragmentById(R.id.content);
		waitFor(() -> news.infoList.size() == 3);
		for (Information info : news.infoList)
			assertEquals("m1", info.getMerchantId());
		assertEquals("新款球杆到店", news.infoList.get(0).getInfoTitle());

		// Setting the text filters at once, with no wait. The letters hy match one title written
		// in Chinese characters, so the search does not compare the typed text literally against
		// titles.
		news.searchEdit.setText("hy");
		assertEquals(1, news.infoList.size());
		assertEquals("会员八折优惠", news.infoList.get(0).getInfoTitle());
		// Position 1 opens the only remaining item, because the list position runs one ahead of
		// the item index.
		news.onItemClick(null, null, 1, 1);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(InformationActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("isCompany", false));
		// Clearing the search text brings back all three items without another server call being
		// awaited.
		news.searchEdit.setText("");
		assertEquals(3, news.infoList.size());
	}

	@Test
	public void searchingAPageWhoseMerchantIsNotFoundFindsNothing() {
		Intent intent = new Intent(app, SjlmMainTabFragmentActivity.class).putExtra("moduletreeTagUnid", "m404");
		SjlmMainTabFragmentActivity page = Robolectric.buildActivity(SjlmMainTabFragmentActivity.class, intent).setup().get();
		MerchantInfoFragment news = (MerchantInfoFragment) page.getSupportFragmentManager().findFragmentById(R.id.content);
		// The test waits for the not-found toast, so the search below runs only after loading has
		// failed and the list is empty.
		waitFor(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
		news.searchEdit.setText("hy");
		assertEquals(0, news.infoList.size());
	}
}
