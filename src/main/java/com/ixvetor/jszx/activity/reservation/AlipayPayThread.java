/*
 * Calls the AliPay SDK with the activity's orderCode on a worker thread, then posts the returned
 * string to the activity's handler.
 */
package com.ixvetor.jszx.activity.reservation;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

final class AlipayPayThread extends Thread {

	final ReservationInfoPayActivity activity;

	AlipayPayThread(ReservationInfoPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AliPay alipay = new AliPay(activity, activity.handler);

		String result = alipay.pay(activity.orderCode);

		// The handler receives the SDK result in obj under what 1.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
