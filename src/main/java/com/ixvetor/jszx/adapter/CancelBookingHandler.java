/*
 * Applies the server's reply to a booking cancellation to the list row the user picked. On
 * SERVICE_SUCCESS it marks adapter.selectedOrder as cancelled and hides and disables that row's
 * buttons. Whatever the result code, it then closes the loading dialog that CancelConfirmListener2
 * opened.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class CancelBookingHandler extends ResultHandler{
	final ReservationOrderAdapter2 adapter;
	Message message = Message.obtain();;
	
	public CancelBookingHandler(ReservationOrderAdapter2 adapter, Activity activity) {
		super(activity);
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode resultCode = ResultCode.fromCode(msg.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			// Relies on CancelClickListener having set selectedOrder and selectedHolder before the
			// request started. The value "0" is the booking state that getView renders as
			// cancelled.
			adapter.selectedOrder.setBookingState("0");
			adapter.selectedOrder
					.setBookingStateName(adapter.activity.getResources()
							.getString(R.string.booking_cancelled));
			adapter.selectedHolder.stateText.setText(adapter.selectedOrder
					.getBookingStateName());
			adapter.selectedHolder.stateText.setTextColor(adapter.activity
					.getResources().getColor(R.color.menu_booking_cancelled));
			adapter.selectedHolder.cancelButton.setVisibility(View.GONE);
			adapter.selectedHolder.payButton.setVisibility(View.GONE);
			adapter.selectedHolder.cancelButton.setEnabled(false);
			adapter.selectedHolder.payButton.setEnabled(false);

			AppHelper.showCenterToast(adapter.activity,
					R.string.msg_cancel_successful);
			break;
		default:
			break;
		}
		// Runs for every result code, so a failed cancel also leaves the wait dialog closed.
		if (adapter.loadingDialog.isShowing()) {
			adapter.loadingDialog.dismiss();
		}
	}
}
