/*
 * On a tap, records the order and its view holder on the SingupOrderAdapter owner. It then shows
 * the cancel prompt, whose buttons go to a CancelApplyListener.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.util.AppHelper;

final class OrderActionClickListener implements View.OnClickListener {
    final SingupOrderAdapter owner;
    private final SingupOrder order;
    private final ApplyItemViewHolder holder;

    OrderActionClickListener(SingupOrderAdapter owner, SingupOrder order, ApplyItemViewHolder holder) {
        this.owner = owner;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The dialog listener receives only the owner, so the order and holder must be stored here
        // first.
        owner.currentOrder = order;
        owner.holder = holder;
        AppHelper.showAlertDialog(owner.activity, R.string.apply_cancel_prompt, new CancelApplyListener(owner));
    }
}
