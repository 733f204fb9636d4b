/*
 * Checks the merchant search screen of the comm package, where setting the text alone starts a
 * query, with no search key pressed. One test covers a hit and a miss; the other shows that when
 * the text changes before the first reply returns, only the latest text's merchants are listed.
 */
package com.ixvetor.jszx.activity.comm;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.GriviewItem;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends ServerSupport {

	@Test
	public void searchFindsServedMerchantsOrNone() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView results = (ListView) search.findViewById(R.id.search_result);
		((EditText) search.findViewById(R.id.search_edit)).setText("高尔夫");
		// 高尔夫 matches one merchant; 潜水 then matches none and empties the same list.
		waitFor(() -> results.getAdapter().getCount() == 1);
		assertEquals("绿茵高尔夫用品店", ((GriviewItem) results.getAdapter().getItem(0)).getCompanyName());
		((EditText) search.findViewById(R.id.search_edit)).setText("潜水");
		waitFor(() -> results.getAdapter().getCount() == 0);
	}

	@Test
	public void changedTextShowsOnlyTheLatestTextsMerchants() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView results = (ListView) search.findViewById(R.id.search_result);
		// the text changes again before the first query's reply is back
		((EditText) search.findViewById(R.id.search_edit)).setText("汽车");
		((EditText) search.findViewById(R.id.search_edit)).setText("宝马");
		waitFor(() -> results.getAdapter().getCount() > 0);
		// Requiring exactly one row once any appear shows that 汽车's reply did not end up in the
		// list beside or instead of 宝马's.
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("宝马汽车中心", ((GriviewItem) results.getAdapter().getItem(0)).getCompanyName());
	}
}
