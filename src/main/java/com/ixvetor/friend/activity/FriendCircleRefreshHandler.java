/*
 * Handles the reply to a full refresh of the friend circle list. On success the list contents are
 * replaced by activity.loadedShares. On NOT_DATA the list is emptied, and other codes keep the
 * current contents. The loading dialog is closed after every reply, whatever the code.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FriendCircleRefreshHandler extends ResultHandler {
	final FriendCircleActivity activity;
	Context context;

	public FriendCircleRefreshHandler(FriendCircleActivity activity,
			Activity context, PullToRefreshListView listView,
			BaseAdapter adapter) {
		super(context, listView, adapter);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode rc = ResultCode.fromCode(msg.what);
		switch (rc) {
		case SERVICE_SUCCESS:
			activity.shares.clear();
			activity.shares.addAll(activity.loadedShares);
			activity.shareAdapter.notifyDataSetChanged();
			activity.shareListView.onRefreshComplete();
			// Re-enables pull-up loading, which FriendCircleLoadMoreHandler turns off after a
			// short page.
			activity.shareListView
					.setMode(PullToRefreshBase.Mode.BOTH);
		
			break;
		// The mode is left as it is here, so an empty result does not re-enable pull-up loading.
		case NOT_DATA:
			activity.shares.clear();
			activity.shareAdapter.notifyDataSetChanged();
			activity.shareListView.onRefreshComplete();
			break;
		default:
			break;
		}
		if (activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}
}
