/*
 * After a successful service result, walks the activity's pay-type list and makes visible the
 * payment row matching each entry's type value: "1", "2" and "3" each reveal one of three rows.
 * Rows are only ever shown here, never hidden, so unmatched values and non-success results leave
 * the rows as they were.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 支付方式处理类
 */
final class ReservationInfoModuleHandler extends ResultHandler {
    /**
     * Activity whose payTypeMenus list must already be filled when the success message arrives.
     */
    final ReservationInfoPayActivity ReservationInfoPayActivity;

    public ReservationInfoModuleHandler(ReservationInfoPayActivity venueInfoPayActivity , Activity activity) {
        super(activity);
        ReservationInfoPayActivity = venueInfoPayActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Base handling runs before any row is touched.
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                // An empty list leaves every row unchanged, and repeated type values just set the
                // same row visible again.
                if (ReservationInfoPayActivity.payTypeMenus.size() > 0) {
                    for (ReservationOrder reservationOrder : ReservationInfoPayActivity.payTypeMenus) {
                        if(reservationOrder.getModuletreeTypeValue().equals("1")){
                            ReservationInfoPayActivity.aliPayRow.setVisibility(View.VISIBLE);
                        }
                        if(reservationOrder.getModuletreeTypeValue().equals("2")){
                            ReservationInfoPayActivity.golfPayRow.setVisibility(View.VISIBLE);
                        }
                        if(reservationOrder.getModuletreeTypeValue().equals("3")){
                            ReservationInfoPayActivity.thirdPayRow.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
