/*
 * Sends a tap on a row's pay button to one of two screens, chosen from the order's pay and refund
 * states. In both cases the order is passed as the "ReservationOrder" extra.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.reservation.ApplyForRefundActivity;
import com.ixvetor.jszx.activity.reservation.ReservationInfoPayActivity;
import com.ixvetor.jszx.model.ReservationOrder;

final class PayClickListener implements View.OnClickListener {
	final ReservationOrderAdapter2 adapter;
	/**
	 * 当前订单
	 */
	private final ReservationOrder order;
	
	PayClickListener(
			ReservationOrderAdapter2 adapter,
			ReservationOrder order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		adapter.selectedOrder = this.order;
		String bookingOrderState = adapter.selectedOrder.getBookingOrderState();
		// Only pay state "0" together with order state "0" opens payment. For example, pay "1"
		// with order "0", or pay "0" with order "1", both open the refund screen. Unlike getView,
		// this check applies no blank default to the order state, so a null value throws
		// NullPointerException.
		if (adapter.selectedOrder.getBookingPayState().equals("0")
				&& bookingOrderState.equals("0")) {// 未支付未申请退款对应--支付
			Intent intent = new Intent(adapter.activity,
					ReservationInfoPayActivity.class);
			intent.putExtra("ReservationOrder", adapter.selectedOrder);
			adapter.activity.startActivity(intent);
		} else {// 已支付、申请退款对应--退款
			Intent intent = new Intent(adapter.activity,
					ApplyForRefundActivity.class);
			intent.putExtra("ReservationOrder", adapter.selectedOrder);
			adapter.activity.startActivity(intent);
		}
	}
}
