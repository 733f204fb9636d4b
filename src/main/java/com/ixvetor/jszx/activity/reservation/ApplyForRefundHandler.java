/*
 * Handles result messages for the refund screen: on a service success it rebuilds the activity's
 * pending order list and list adapter, and on a refresh it drops the pending order whose auth code
 * arrives in msg.obj. It reads and writes fields on the activity directly, and hides the progress
 * bar after every message whatever its code.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.adapter.ReservationOrderAdapter;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ResultHandler;

final class ApplyForRefundHandler extends ResultHandler {
	final ApplyForRefundActivity activity;

	public ApplyForRefundHandler(ApplyForRefundActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Cleared first so that repeated successes do not duplicate entries copied from
			// queriedOrders.
			activity.pendingOrders.clear();
			for(ReservationOrder bo : activity.queriedOrders){
				if(bo.getBookingItemAuthCodeState().equals("0"))// 未验证
					activity.pendingOrders.add(bo);
			}

			activity.adapter = new ReservationOrderAdapter(activity, activity.pendingOrders, activity.order, false, this);
			activity.listView.setAdapter(activity.adapter);
			break;
		case REFRESH:// 退款成功后，在更新本地的待验证列表
			String authCode = (String) msg.obj;
			for(int i=0;i<activity.pendingOrders.size();i++ ){
				if(authCode.equals(activity.pendingOrders.get(i).getBookingItemAuthCode()))
					activity.pendingOrders.remove(i);
			}
			
			activity.adapter.notifyDataSetChanged();
			break;
		}
		activity.progressBar.setVisibility(View.GONE);
	}
}
