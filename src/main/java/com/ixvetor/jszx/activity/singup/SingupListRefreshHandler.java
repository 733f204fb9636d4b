/*
 * Handles the reply to a refresh. On success, the shared static events list is replaced with the
 * fragment's events6 and the pull-to-refresh view is finished. QUERY_DATA only redraws the
 * adapter. The progress bar is hidden for any result.
 */
package com.ixvetor.jszx.activity.singup;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 刷新列表
 */
final class SingupListRefreshHandler extends ResultHandler {
	
	final SingupMainFragment fragment;
	
	public SingupListRefreshHandler(SingupMainFragment fragment, Activity context, PullToRefreshListView listView, BaseAdapter adapter) {
		super(context, listView, adapter);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clearing first makes a refresh replace the list, unlike the load-more handler, which
			// appends to it.
			SingupMainFragment.events.clear();
			SingupMainFragment.events.addAll(fragment.events6);
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			break;
		case QUERY_DATA:
			fragment.adapter.notifyDataSetChanged();
			break;
		}
		fragment.progressBar.setVisibility(View.GONE);
	}

}
