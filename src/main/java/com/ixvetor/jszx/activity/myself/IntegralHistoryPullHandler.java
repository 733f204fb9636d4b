/*
 * Handles the result of a load-more request for the integral history. Fetched rows are appended to
 * the activity's list rather than replacing it. The refresh indicator is stopped for every result
 * code.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 积分历史处理
 * 
 * @see MyselfIntegralHistoryActivity
 */
final class IntegralHistoryPullHandler extends ResultHandler {

	final MyselfIntegralHistoryActivity activity;

	/**
	 * 积分历史处理
	 * 
	 * @see MyselfIntegralHistoryActivity
	 */
	public IntegralHistoryPullHandler(MyselfIntegralHistoryActivity activity, Activity act, PullToRefreshListView pullListView,
			BaseAdapter adapter) {
		super(act, pullListView, adapter, (byte) 0);
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// There is no clear here, unlike the first-load handler, so earlier pages stay in the
			// list.
			activity.integrals.addAll(activity.resultIntegrals);
			activity.adapter.notifyDataSetChanged();
			// A short page, e.g. 7 of 20 rows, marks the end of the history and turns off pulling
			// from the end.
			if (activity.resultIntegrals.size() < 20) {
				activity.pullListView.setMode(Mode.PULL_FROM_START);
			}
			break;
		}
		activity.pullListView.onRefreshComplete();
	}
}
