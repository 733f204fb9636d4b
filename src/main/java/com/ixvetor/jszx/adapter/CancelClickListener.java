/*
 * Handles a tap on a row's cancel button. It records the row's order and view holder on the
 * adapter, where CancelBookingHandler later updates them, then asks for confirmation in a dialog
 * whose answer goes to CancelConfirmListener2.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.util.AppHelper;

final class CancelClickListener implements View.OnClickListener{
	final ReservationOrderAdapter2 adapter;
	private final ReservationOrder order;
	private final ReservationViewHolder2 holder;
	
	CancelClickListener(
			ReservationOrderAdapter2 adapter,ReservationOrder order,ReservationViewHolder2 holder){
		
		this.adapter = adapter;
		this.order = order;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		adapter.selectedOrder = this.order;
		adapter.selectedHolder = this.holder;
		AppHelper.showAlertDialog(adapter.activity, R.string.msg_confirm_cancel,
				new CancelConfirmListener2(adapter));
	}

}
