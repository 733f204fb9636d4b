/*
 * Handles the refund confirmation dialog by building one request string from the selected orders
 * and sending it to the refundAuth operation. On the positive button it shows the loading dialog,
 * then starts a ServiceRequestTask whose reply goes to a RefundHandler. Any other button does
 * nothing.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.DialogInterface;

import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

final class RefundConfirmListener implements
		DialogInterface.OnClickListener
{
	final ApplyForRefundActivity activity;
	
	RefundConfirmListener(final ApplyForRefundActivity reservation)
	{
		activity = reservation;
	}

	@Override
	public final void onClick(
			DialogInterface dialog, int which)
	{
		switch (which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				activity.loadingDialog.show();
				
				// Auth codes joined by commas, then "#!#" and the member id
				StringBuilder builder = new StringBuilder();
				
				// For auth codes A and B and member id 7 the loop yields "A,B#!#7"; with no
				// selected orders the string stays empty and no member id is added.
				for (int i = 0; i < activity.selectedOrders.size(); i++)
				{
					builder
							.append(activity.selectedOrders.get(i)
									.getBookingItemAuthCode());
					
					// The last code gets the separator and member id instead of a comma, so no
					// trailing comma appears.
					if (i != activity.selectedOrders.size() - 1)
					{
						builder.append(",");
					}
					else
					{
						builder.append("#!#");
						builder.append(activity.member.getMemberId());
					}
				}
				
				final List<String[]> requestParams = new ArrayList<String[]>();
				requestParams.add(new String[] { "params", builder.toString() });
				requestParams.add(new String[] { "sessionCode",
						MiscUtil.getSessionCode(activity) });
				
				// The same activity is passed both as the refund target and as the ResultHandler's
				// activity.
				new ServiceRequestTask(activity, "GolfBookingService",
						"refundAuth", requestParams,
						new RefundHandler(activity, activity))
								.start();
				
				break;
		}
	}

}
