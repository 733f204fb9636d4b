/*
 * Appends the next page of results to an InfoListFragment once a load reports success. The
 * superclass handles the message first. On SERVICE_SUCCESS, the fragment's loadedInfos batch is
 * added to infos, the adapter is refreshed and the pull-to-refresh indicator is stopped.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class LoadMoreMessageHandler extends ResultHandler {

	final InfoListFragment fragment;
	
	public LoadMoreMessageHandler(InfoListFragment fragment, Activity a,
			PullToRefreshListView lv, BaseAdapter adapter) {
		super(a, lv, adapter, (byte) 0);

		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (ResultCode.fromCode(msg.what)) {
		
		case SERVICE_SUCCESS:
			fragment.infos.addAll(fragment.loadedInfos);
			
			// fewer than a full page loaded: no more pages to pull
			if (fragment.loadedInfos.size() < 20) {
				fragment.listView.setMode(Mode.PULL_FROM_START);
			}
			
			fragment.adapter.notifyDataSetChanged();
			// The indicator is stopped whether or not more pages remain.
			fragment.listView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
	
}
