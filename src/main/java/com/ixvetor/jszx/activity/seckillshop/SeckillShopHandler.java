/*
 * Handles search results for the seckill shop search screen after the base ResultHandler has
 * processed the message. The menu type value picks the list: "6" uses giftResults, gifts and
 * giftAdapter, and "7" uses merchantResults, merchants and merchantAdapter. On success it removes
 * repeated entries before copying them into the displayed list. The progress bar is hidden for
 * every result code.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SeckillShopHandler extends ResultHandler {
	@SuppressLint("HandlerLeak")
	public SeckillShopHandler(SeckillShopSearchActivity searchActivity,
			Activity activity, BaseAdapter baseadapter) {
		super(activity, baseadapter);
		this.searchActivity = searchActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The base handler runs first, so its handling of the message happens before the lists are
		// copied.
		super.handleMessage(message);
		ResultCode resultcode = ResultCode.fromCode(message.what);
		switch (resultcode) {
		case SERVICE_SUCCESS:
			if (searchActivity.menuType.getModuletreeTypeValue().equals("6")) {
				// Logs the result count before duplicates are removed; the "999" line logs it
				// after.
				System.out.println((new StringBuilder("888：")).append(
						searchActivity.giftResults.size()).toString());
				// drop repeated references to the same item
				for (int i = 0; i < searchActivity.giftResults.size(); i++) {
					// k runs down from the end, so removing index k never shifts an index not yet
					// compared. For example, [A, B, A] with i=0 removes index 2 and leaves [A, B].
					// Entries count as the same only when they are the same object (==), not equal
					// objects.
					for (int k = -1 + searchActivity.giftResults.size(); k > i; k--) {
						if (searchActivity.giftResults.get(i) == searchActivity.giftResults.get(k))
							searchActivity.giftResults.remove(k);
					}

				}

				System.out.println((new StringBuilder("999：")).append(
						searchActivity.giftResults.size()).toString());
				// Clearing and refilling keeps the adapter's list object and replaces its
				// contents.
				searchActivity.gifts.clear();
				searchActivity.gifts.addAll(searchActivity.giftResults);
				searchActivity.giftAdapter.notifyDataSetChanged();
			}
			if (searchActivity.menuType.getModuletreeTypeValue().equals("7")) {
				System.out.println((new StringBuilder("888：")).append(
						searchActivity.merchantResults.size()).toString());
				for (int j = 0; j < searchActivity.merchantResults.size(); j++) {
					for (int l = -1 + searchActivity.merchantResults.size(); l > j; l--) {
						if (searchActivity.merchantResults.get(j) == searchActivity.merchantResults.get(l))
							searchActivity.merchantResults.remove(l);
					}

				}

				System.out.println((new StringBuilder("999：")).append(
						searchActivity.merchantResults.size()).toString());
				searchActivity.merchants.clear();
				searchActivity.merchants.addAll(searchActivity.merchantResults);
				searchActivity.merchantAdapter.notifyDataSetChanged();
			}
			break;

		case NOT_DATA:
			if (searchActivity.menuType.getModuletreeTypeValue().equals("6")) {
				// With no data the raw results are copied without removing repeats, which may
				// empty the displayed list.
				searchActivity.gifts.clear();
				searchActivity.gifts.addAll(searchActivity.giftResults);
				searchActivity.giftAdapter.notifyDataSetChanged();
			}
			if (searchActivity.menuType.getModuletreeTypeValue().equals("7")) {
				searchActivity.merchants.clear();
				searchActivity.merchants.addAll(searchActivity.merchantResults);
				searchActivity.merchantAdapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
		// Outside the switch, so the spinner also stops for errors and codes that are not handled.
		searchActivity.progressBar.setVisibility(8);
	}

	final SeckillShopSearchActivity searchActivity;
}
