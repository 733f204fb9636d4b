/*
 * Processes the result of a followed-merchants query. On success the activity's attentionItems
 * list is rebuilt from queryResults, with each entry's attention set to "1" before display, and
 * the adapter is notified. Afterward the progress dialog is hidden for any result.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ResultHandler;

final class MerchantAttentionUpdateHandler extends ResultHandler {

	final MyselfMerchantAttentionActivity activity;
	String pendingValue;
	MyApplication app;

	public MerchantAttentionUpdateHandler(
			MyselfMerchantAttentionActivity activity, Activity with,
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
			activity.attentionItems.clear();

			// Sets the flag on every fetched item before they are added, so each entry shown in
			// this list carries attention "1".
			for (GriviewItem griviewItem : activity.queryResults) {
				//更新列表
				griviewItem.setAttention("1");
			}

			activity.attentionItems.addAll(activity.queryResults);
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

}
