/*
 * Handles the result of loading the next page of the merchant info list, after the base
 * ResultHandler has seen the message. A success appends the page fetched into the owner's
 * allInfoList to the shown infoList. QUERY_DATA only redraws the adapter.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class ListLoadHandler extends ResultHandler {
	final MerchantInfoFragment owner;

	public ListLoadHandler(MerchantInfoFragment owner, Activity activity,
			PullToRefreshListView pullListView,
			BaseAdapter adapter) {
		super(activity, pullListView, adapter, (byte) 0);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// The page is appended rather than swapped in, so earlier pages stay on screen.
			owner.infoList.addAll(owner.allInfoList);
			
			// A short page means there is nothing more to load
			if (owner.allInfoList.size() < 20) {
				// Only pull-up loading is switched off, and pull-down refresh stays: a page of 12
				// items ends paging, while one of 20 keeps it.
				owner.pullListView.setMode(Mode.PULL_FROM_START);
			}

			owner.adapter.notifyDataSetChanged();
			owner.pullListView.onRefreshComplete();
			break;
		case QUERY_DATA:
			owner.adapter.notifyDataSetChanged();
			break;
		default:
		}
		owner.progressBar.setVisibility(View.GONE);
	}
}
