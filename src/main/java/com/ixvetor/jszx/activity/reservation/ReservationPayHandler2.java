/*
 * On a successful result, takes the transaction number of the first pay result and starts the
 * UnionPay payment screen with it, passing the activity's defaultOrderCode as the last argument.
 * The progress dialog is then closed whatever the result was.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

final class ReservationPayHandler2 extends ResultHandler {
    final ReservationInfoPayActivity payActivity;

    public ReservationPayHandler2(ReservationInfoPayActivity venueInfoPayActivity, Activity activity) {
        super(activity);
        payActivity = venueInfoPayActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                // Only the first result is used; an empty list launches no payment but still
                // closes the dialog.
                if (payActivity.golfPayResults.size() > 0) {
                    String tn = payActivity.golfPayResults.get(0).getTransNumber();
                    UPPayAssistEx.startPayByJAR(payActivity, PayActivity.class, null, null, tn, payActivity.defaultOrderCode);
                }
                break;
            default:
                break;
        }
        // Runs after the switch so both success and failure close the dialog; the check skips a
        // dialog that is already hidden.
        if(payActivity.progressDialog.isShowing()){
        	payActivity.progressDialog.dismiss();
        }
    }
}
