/*
 * Applies the outcome of a coach query to its activity. After the base handling, only a success
 * result swaps the fetched orders into the list and refreshes the adapter, while the progress
 * dialog is closed whatever the result.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class MyselfCoachQueryHandler extends ResultHandler {

	MyApplication app;
	String pendingKey;
	final MyselfCoachQueryActivity coachQueryActivity;

	public MyselfCoachQueryHandler(MyselfCoachQueryActivity coachQueryActivity,
			Activity activity, BaseAdapter adapter) {
		super(activity, adapter);
		this.coachQueryActivity = coachQueryActivity;
		app = (MyApplication) coachQueryActivity.getApplicationContext();
		pendingKey = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			coachQueryActivity.orders.clear();
			coachQueryActivity.orders.addAll(coachQueryActivity.resultOrders);
			coachQueryActivity.adapter.notifyDataSetChanged();
			break;
		}
		// This check sits outside the switch, so failed or unknown results also end the wait.
		if (coachQueryActivity.progressDialog.isShowing()) {
			coachQueryActivity.progressDialog.dismiss();
		}
	}

}
