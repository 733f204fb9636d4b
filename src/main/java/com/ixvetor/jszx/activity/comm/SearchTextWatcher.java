/*
 * Turns each edit of the search box into a merchant query. The text and the member id, joined by
 * "#!#", go to MerchentService's queryListMerchant on a ServiceListThread, which fills a fresh
 * list and reports to a SearchResultHandler.
 */
package com.ixvetor.jszx.activity.comm;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(paramCharSequence.toString()).append("#!#")
				.append(MiscUtil.getMemberId(activity));
		// A new thread starts on every change, including an empty one. Each fills its own list,
		// which becomes activity.fetchedItems.
		activity.fetchedItems = new ArrayList<GriviewItem>();
		// The new list is assigned before the handler is built, because the handler captures
		// activity.fetchedItems in its constructor. Example: typing "a" then "ab" starts two
		// threads. If the "a" result arrives last, its handler's list no longer equals
		// fetchedItems, so it is ignored.
		new ServiceListThread<GriviewItem>(activity,
				"MerchentService", "queryListMerchant",
				buffer.toString(), new SearchResultHandler(activity, activity),
				GriviewItem.class, activity.fetchedItems).start();
	}
}
