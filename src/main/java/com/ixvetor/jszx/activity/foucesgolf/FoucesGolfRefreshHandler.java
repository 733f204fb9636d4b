/*
 * Handles the result of a paging request for InfoListFragment, adding the newly fetched items to
 * the end of the shown list instead of replacing it.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FoucesGolfRefreshHandler extends ResultHandler {
	
	final InfoListFragment owner;

	public FoucesGolfRefreshHandler(InfoListFragment owner, Activity context, PullToRefreshListView listView, BaseAdapter adapter) {
		super(context, listView, adapter, (byte) 0);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			owner.infoList.addAll(owner.fetchedInfos);
			// Fewer than 20 new items ends paging: 7 items turn pull-up off, while 20 keep it on.
			if (owner.fetchedInfos.size() < 20) {
				owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			owner.adapter.notifyDataSetChanged();
			owner.listView.onRefreshComplete();
			
			break;
		case NOT_DATA:
			// No data also turns pull-up off, leaving only pull-down refresh.
			owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			break;
		}
	}
}
