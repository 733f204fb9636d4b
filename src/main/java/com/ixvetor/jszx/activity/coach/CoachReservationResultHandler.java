/*
 * Reacts to a reservation request's result for CoachReservationActivity. A success shows a long
 * toast and closes the screen, and any result, success or not, closes the loading dialog.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 教练预约结果处理器
 *
 */
final class CoachReservationResultHandler extends ResultHandler {
    final CoachReservationActivity activity;

    /**
     * 构造器
     * @param context  上下文
     */
    public CoachReservationResultHandler(CoachReservationActivity activity, final Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultCode resultCode = ResultCode.fromCode(msg.what);
        switch(resultCode){
            case SERVICE_SUCCESS:
                Toast.makeText(activity, activity.getString(R.string.reservation_result_success),Toast.LENGTH_LONG).show();
                activity.finish();//关闭当前预约窗口
                break;
            default:
        }
        // This sits after the switch so failures also close the dialog; the isShowing check skips
        // a dialog that is not on screen.
        if (activity.loadingDialog.isShowing()) {//关闭加载对话框
            activity.loadingDialog.dismiss();
        }
    }
}
