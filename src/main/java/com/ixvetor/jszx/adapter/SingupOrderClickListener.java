/*
 * Opens SingupInfoActivity for the order at a fixed position. It converts the SingupOrder from the
 * adapter's orders list into an Event passed as the "Event" extra.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.model.SingupOrder;

final class SingupOrderClickListener implements View.OnClickListener {
	final SingupOrderAdapter adapterOwner;
	private final int position;

	SingupOrderClickListener(SingupOrderAdapter adapter, int position) {
		this.adapterOwner = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapterOwner.activity, SingupInfoActivity.class);
		// The position was captured when the listener was made, so it indexes whatever the list
		// holds at tap time.
		SingupOrder order = (SingupOrder) adapterOwner.orders.get(position);
		intent.putExtra("Event", order.changeToEvent());
		adapterOwner.activity.startActivity(intent);
	}
}
