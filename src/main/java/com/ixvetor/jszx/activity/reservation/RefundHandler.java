/*
 * Receives the refund request's result. On success it closes the refund screen and opens
 * ReservationQueryActivity. On every outcome it hides the loading dialog.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class RefundHandler extends ResultHandler
{
	final ApplyForRefundActivity activity;
	
	public RefundHandler(ApplyForRefundActivity reservation,
			Activity responseHandlerActivity)
	{
		super(responseHandlerActivity);
		activity = reservation;
	}

	@Override
	public final void handleMessage(final Message message)
	{
		// The base handler runs first, before the result code is examined.
		super.handleMessage(message);
		
		switch (ResultCode.fromCode(message.what))
		{
			case SERVICE_SUCCESS:
				
				Intent refundIntent = new Intent(activity,
						ReservationQueryActivity.class);
				refundIntent.putExtra("ResultType", "OEDER_BALLPARK");
				activity.finish();
				// Request code 19 and the "ResultType" extra are what the query screen receives.
				activity.startActivityForResult(refundIntent, 19);
				
				break;
			default:
				break;
		}
		
		// Runs for success and failure alike, so the dialog shown before the request always gets
		// closed.
		if (activity.loadingDialog.isShowing())
		{
			activity.loadingDialog.dismiss();
		}
	}

}
