/*
 * Records the tapped order and its holder on SingupOrderAdapter2, then shows the cancel prompt
 * with a CancelConfirmListener.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.util.AppHelper;

final class OrderCancelClickListener implements View.OnClickListener {
    final SingupOrderAdapter2 owner;
    private final SingupOrder order;
    private final ApplyViewHolder holder;

    OrderCancelClickListener(SingupOrderAdapter2 owner, SingupOrder order, ApplyViewHolder holder) {
        this.owner = owner;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Set before the dialog shows, because CancelConfirmListener reads the apply id from
        // selectedOrder when the user confirms.
        owner.selectedOrder = order;
        owner.selectedHolder = holder;
        AppHelper.showAlertDialog(owner.activity, R.string.apply_cancel_prompt, new CancelConfirmListener(owner));
    }
}
