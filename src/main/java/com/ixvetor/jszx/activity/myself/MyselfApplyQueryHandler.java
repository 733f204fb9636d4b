/*
 * Applies the outcome of an apply query to its activity. After the base handling, a success result
 * replaces the shown orders with the fetched ones, refreshes the adapter and clears the logs. The
 * progress dialog is closed whatever the result code.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.LogConfig;

final class MyselfApplyQueryHandler extends ResultHandler {

	MyApplication app;
	String pendingKey;
	final MyselfApplyQueryActivity applyQueryActivity;

	public MyselfApplyQueryHandler(MyselfApplyQueryActivity applyQueryActivity,
			Activity activity, BaseAdapter adapter) {
		super(activity, adapter);
		this.applyQueryActivity = applyQueryActivity;
		app = (MyApplication) applyQueryActivity.getApplicationContext();
		pendingKey = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			// Clearing before copying makes a repeated query replace the rows instead of appending
			// duplicates.
			applyQueryActivity.orders.clear();
			applyQueryActivity.orders.addAll(applyQueryActivity.resultOrders);
			applyQueryActivity.adapter.notifyDataSetChanged();

			LogConfig.clearLogs();
			break;
		}
		if (applyQueryActivity.progressDialog.isShowing()) {
			applyQueryActivity.progressDialog.dismiss();
		}
	}

}
