/*
 * Handles the refund confirmation dialog. On the positive button it shows the adapter's progress
 * dialog and starts a refundAuth request to GolfBookingService for the adapter's selectedOrder,
 * with RefundResponseHandler receiving the result. Any other button does nothing.
 */
package com.ixvetor.jszx.adapter;

import android.content.DialogInterface;

import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款的确认的响应
 */
final class RefundConfirmListener implements DialogInterface.OnClickListener {
    final ReservationOrderAdapter adapter;

    RefundConfirmListener(ReservationOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                // The dialog is shown before the request starts, and RefundResponseHandler
                // dismisses it when a result arrives.
                this.adapter.progressDialog.show();
                // The params value joins the auth code and the member id with "#!#". For example,
                // code "12345678" and member "42" give "12345678#!#42".
                String params = this.adapter.selectedOrder.getBookingItemAuthCode()
                        + "#!#" + this.adapter.member.getMemberId();
                List<String[]> fields = new ArrayList<String[]>();
                fields.add(new String[]{"params", params});
                fields.add(new String[]{"sessionCode",
                        MiscUtil.getSessionCode(this.adapter.activity)});
                ServiceRequestTask task = new ServiceRequestTask(
                        this.adapter.activity, "GolfBookingService", "refundAuth",
                        fields, new RefundResponseHandler(adapter, this.adapter.activity));
                task.start();
                break;
            }
        }
    }
}
