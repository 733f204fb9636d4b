/*
 * Handles the order-content reply. On success it stores the first aliPayResults entry's content as
 * the activity's orderCode, which the payment thread later passes to the SDK. It then calls
 * startPayThread.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

final class OrderContentHandler extends ResultHandler {
	final ReservationInfoPayActivity activity;
	
	public OrderContentHandler(ReservationInfoPayActivity activity,
			Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			if (activity.aliPayResults.size() > 0) {
				ReservationOrder result = (ReservationOrder)activity.aliPayResults.get(0);
				// With no results or blank content, no payment starts and only the dialog is
				// dismissed.
				if (!MiscUtil.isBlank(result.getContent())) {
					activity.orderCode = result.getContent();
					ReservationInfoPayActivity.startPayThread(activity);
				}
			}
			break;
		}
		// Dismissed whatever the result code.
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}
}
