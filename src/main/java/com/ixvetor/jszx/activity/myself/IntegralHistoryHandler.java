/*
 * Handles the result of a first or refreshed integral-history load. It replaces the activity's
 * list with the fetched page and sets the pull mode from the page size. It starts
 * MyselfIntegralTask after a success or an empty result. The refresh indicator is stopped after
 * every result code.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * 积分历史处理
 * 
 * @see MyselfIntegralHistoryActivity
 */
final class IntegralHistoryHandler extends ResultHandler {

	final MyselfIntegralHistoryActivity activity;

	/**
	 * 积分历史处理
	 * 
	 * @see MyselfIntegralHistoryActivity
	 */
	public IntegralHistoryHandler(MyselfIntegralHistoryActivity activity, Activity act, BaseAdapter adapter) {
		super(act, adapter);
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
			activity.integrals.clear();
			activity.integrals.addAll(activity.resultIntegrals);
			activity.adapter.notifyDataSetChanged();
			// Twenty rows is a full page, so pulling from the end is enabled to load more. Fewer,
			// e.g. 7, means the end was reached. More than twenty leaves the mode unchanged.
			if (activity.resultIntegrals.size() == 20) {
				activity.pullListView.setMode(Mode.BOTH);
			} else if (activity.resultIntegrals.size() < 20) {
				activity.pullListView.setMode(Mode.PULL_FROM_START);
			}

			new MyselfIntegralTask(activity).execute(new Void[0]);
			break;

		case NOT_DATA:
			new MyselfIntegralTask(activity).execute(new Void[0]);
			break;
		}

		// Runs outside the switch so the pull indicator never stays spinning on an error code.
		activity.pullListView.onRefreshComplete();
	}
}
