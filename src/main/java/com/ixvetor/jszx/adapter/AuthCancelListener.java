/*
 * Click handler for a reservation row's cancel link: it records the clicked order and its row
 * holder on the shared adapter, then opens a confirmation dialog whose answer is handled by
 * RefundConfirmListener.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 退款的对话框的响应
 */
final class AuthCancelListener implements View.OnClickListener {
    final ReservationOrderAdapter adapter;
    private final ReservationOrder order;
    private final ReservationViewHolder holder;

    AuthCancelListener(ReservationOrderAdapter adapter, ReservationOrder order, ReservationViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // These are set before the dialog opens because RefundConfirmListener and
        // RefundResponseHandler read the order from the adapter, not from this listener.
        this.adapter.selectedOrder = order;
        this.adapter.selectedHolder = holder;
        AppHelper.showAlertDialog(adapter.activity, R.string.auth_code_return_money_tip, new RefundConfirmListener(this.adapter));
    }
}
