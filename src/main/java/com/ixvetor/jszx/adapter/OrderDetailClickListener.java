/*
 * Opens SingupInfoActivity for the tapped order, passing the order converted by changeToEvent as
 * the "Event" extra.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.singup.SingupInfoActivity;

final class OrderDetailClickListener implements View.OnClickListener {
    final SingupOrderAdapter2 owner;
    private final int position;

    OrderDetailClickListener(SingupOrderAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View orderName) {
        Intent intent = new Intent(owner.activity, SingupInfoActivity.class);
        // The order is looked up at tap time through the stored position, not held by the
        // listener.
        intent.putExtra("Event", owner.orders.get(position).changeToEvent());
        owner.activity.startActivity(intent);
    }
}
