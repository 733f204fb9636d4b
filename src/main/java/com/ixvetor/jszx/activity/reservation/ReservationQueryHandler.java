/*
 * Shows the refund balance once the reservation query succeeds. It reads the balance from the
 * first order and writes the hint, the balance and the unit into balanceText.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

final class ReservationQueryHandler extends ResultHandler
{
	final ReservationQueryActivity activity;

	public ReservationQueryHandler(ReservationQueryActivity reservation,
			Activity responseHandlerActivity)
	{
		super(responseHandlerActivity);
		activity = reservation;
	}

	@Override
	public final void handleMessage(final Message message)
	{
		super.handleMessage(message);
		
		switch (ResultCode.fromCode(message.what))
		{
			case SERVICE_SUCCESS:
				
				// With no orders the text is not changed.
				if (activity.orders.size() > 0)
				{
					// A blank balance keeps the earlier activity.balance, which is still shown in
					// the text.
					if (!MiscUtil.isBlank(activity.orders.get(0).getBalance()))
					{
						activity.balance = activity.orders.get(0).getBalance();
					}
					
					activity.balanceText.setText(activity.getString(R.string.tk_success_hint)
							+ activity.balance
							+ activity.getString(R.string.unit));
				}
				
				break;
			default:
				break;
		}
	}

}
