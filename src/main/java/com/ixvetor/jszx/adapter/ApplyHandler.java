/*
 * Receives the result of an apply request and updates the order row that the adapter has marked as
 * selected, so the adapter must set selectedOrder and selectedHolder before the request is sent;
 * whatever the result, the loading dialog is dismissed if it is still showing.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class ApplyHandler extends ResultHandler {
	final SingupOrderAdapter2 adapter;
	Message msg = Message.obtain();

	public ApplyHandler(SingupOrderAdapter2 adapter, Activity context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// On success the order gets apply status "0" and the gptuxl_exchange state name, and
			// the row's status text turns green and its count view is hidden.
			adapter.selectedOrder.setApplyStatus("0");
			adapter.selectedOrder.setApplyStateName(adapter.activity.getResources().getString(
					R.string.gptuxl_exchange));
			adapter.selectedHolder.statusView.setText(adapter.selectedOrder.getApplyStateName());
			adapter.selectedHolder.statusView.setTextColor(adapter.activity.getResources().getColor(R.color.custom_green));
			adapter.selectedHolder.countView.setVisibility(View.GONE);		
			AppHelper.showCenterToast(adapter.activity, R.string.already_exchange);
			break;
		default:
			break;
		}
		if (adapter.loadingDialog.isShowing())
			adapter.loadingDialog.dismiss();
	}
}
