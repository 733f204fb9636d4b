/*
 * Handles the result message of a merchant apply query for its activity. On success it replaces
 * the activity's orders with the freshly fetched queryResults and refreshes the list. Whatever the
 * result code, it hides the progress dialog if it is still showing.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.LogConfig;

final class MerchantApplyQueryHandler extends ResultHandler {

	final MyselfMerchantApplyQueryActivity activity;
	String pendingValue;
	MyApplication app;

	public MerchantApplyQueryHandler(
			MyselfMerchantApplyQueryActivity activity, Activity with,
			BaseAdapter adapter) {
		super(with, adapter);
		this.activity = activity;
		this.app = (MyApplication) activity
				.getApplicationContext();
		pendingValue = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		final ResultCode resultCode = ResultCode.fromCode(msg.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			// clear old data
			activity.orders.clear();
			// Runs after the clear, so the adapter shows only the latest result set instead of
			// adding to the earlier one.
			activity.orders.addAll(activity.queryResults);
			activity.adapter.notifyDataSetChanged();
			LogConfig.clearLogs();
			break;
		default:
			break;
		}
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

}
