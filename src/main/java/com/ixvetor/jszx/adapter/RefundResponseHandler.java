/*
 * Receives the refundAuth result. On SERVICE_SUCCESS it shows a success toast and forwards a
 * REFRESH message carrying the refunded auth code to the adapter's handler. On every result it
 * closes the progress dialog opened by RefundConfirmListener.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 退款的响应处理.
 */
final class RefundResponseHandler extends ResultHandler {
    final ReservationOrderAdapter adapter5;

    public RefundResponseHandler(ReservationOrderAdapter reservationOrderAdapter,Activity activity) {
        super(activity);
        adapter5 = reservationOrderAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultCode code = ResultCode.fromCode(msg.what);
        switch (code) {
            case SERVICE_SUCCESS:
                AppHelper.showCenterToast(this.adapter5.activity, this.adapter5.activity.getString(R.string.auth_code_success_money));

                Message message = Message.obtain();
                message.what = ResultCode.REFRESH.getCode();
                // selectedOrder is read when the response arrives, so it holds whichever order was
                // last clicked by then.
                message.obj = adapter5.selectedOrder.getBookingItemAuthCode();
                adapter5.handler.sendMessage(message);

                break;
            default:
                break;
        }

        // The isShowing check means nothing happens when the dialog is already closed.
        if (adapter5.progressDialog.isShowing()) {
            adapter5.progressDialog.dismiss();
        }
    }
}
