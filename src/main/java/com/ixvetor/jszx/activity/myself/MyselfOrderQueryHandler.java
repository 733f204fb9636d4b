/*
 * Applies the result of a paged order query to its activity; the pull-to-refresh list is also
 * handed to the base handler. After the base handling, a success replaces the shown orders with
 * the latest page and refreshes the adapter. For every result code, the loading dialog is closed
 * and the progress bar is hidden.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class MyselfOrderQueryHandler extends ResultHandler {

	MyApplication app;
	String pendingKey;
	final MyselforderQueryActivity orderQueryActivity;

	public MyselfOrderQueryHandler(MyselforderQueryActivity orderQueryActivity,
			Activity activity, PullToRefreshListView list, BaseAdapter adapter) {
		super(activity, list, adapter);
		this.orderQueryActivity = orderQueryActivity;
		app = (MyApplication) orderQueryActivity.getApplicationContext();
		pendingKey = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			// This replaces rather than appends, so after each success the list holds only
			// pageOrders.
			orderQueryActivity.orders.clear();
			orderQueryActivity.orders.addAll(orderQueryActivity.pageOrders);
			orderQueryActivity.adapter.notifyDataSetChanged();
			break;
		}
		if (orderQueryActivity.loadingDialog.isShowing()) {
			orderQueryActivity.loadingDialog.dismiss();
		}
		orderQueryActivity.progressBar.setVisibility(View.GONE);
	}

}
