/*
 * Applies the reservation order query result to its activity. On success it rebuilds the displayed
 * list from allOrders, refreshes the adapter and hides the footer button when every order has auth
 * state "2". The progress view is hidden on every outcome.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ResultHandler;

final class ReservationOrderHandler extends ResultHandler
{
	final ReservationOrderActivity activity;

	public ReservationOrderHandler(ReservationOrderActivity orderActivity,
			Activity responseHandlerActivity)
	{
		super(responseHandlerActivity);
		activity = orderActivity;
	}

	@Override
	public final void handleMessage(final Message message)
	{
		super.handleMessage(message);
		
		switch (ResultCode.fromCode(message.what))
		{
			case SERVICE_SUCCESS:
				// Clearing before addAll keeps repeated successes from duplicating rows.
				activity.displayedOrders.clear();
				activity.displayedOrders.addAll(activity.allOrders);
				activity.orderAdapter.notifyDataSetChanged();
				
				// The footer button is hidden only when every order has auth state "2"
				boolean isAllSign = true;
				// An empty list leaves isAllSign true, so the footer button is hidden when there
				// are no orders.
				for (ReservationOrder dispOrder : activity.displayedOrders)
				{
					if (!dispOrder.getBookingItemAuthCodeState().equals("2"))
					{
						isAllSign = false;
					}
				}
				
				if (isAllSign)
				{
					activity.footerButton.setVisibility(View.GONE);
					// Disabling as well as hiding stops the button being triggered.
					activity.footerButton.setEnabled(false);
				}
				
				break;
			default:
				break;
		}

		activity.progressView.setVisibility(View.GONE);
	}

}
