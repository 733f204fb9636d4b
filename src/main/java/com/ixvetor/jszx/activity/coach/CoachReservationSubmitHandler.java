/*
 * Handles the reply to submitting a reservation from CoachReservationActivity, differing from
 * CoachReservationResultHandler only in its success tip string. On success the tip is toasted and
 * the activity is finished.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 预约结果处理器
 *
 */
final class CoachReservationSubmitHandler extends ResultHandler {
    final CoachReservationActivity activity;

    /**
     * 构造器
     * @param context  上下文
     */
    public CoachReservationSubmitHandler(CoachReservationActivity activity, final Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultCode resultCode = ResultCode.fromCode(msg.what);
        switch(resultCode){
            case SERVICE_SUCCESS:
                Toast.makeText(activity, activity.getString(R.string.reservation_success_tip),Toast.LENGTH_LONG).show();
                activity.finish();//关闭当前预约窗口
                break;
            default:
        }
        // This runs for every result code, so an error reply still removes the loading dialog; the
        // isShowing check guards against a dialog that is not on screen.
        if (activity.loadingDialog.isShowing()) {//关闭加载对话框
            activity.loadingDialog.dismiss();
        }
    }
}
