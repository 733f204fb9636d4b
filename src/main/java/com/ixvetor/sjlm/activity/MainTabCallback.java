/*
 * Handles the result of the merchant lookup that SjlmMainTabFragmentActivity starts in onCreate
 * when its Intent carries no merchant. The base ResultHandler processes the message first. A what
 * code that maps to SERVICE_SUCCESS then makes the activity fill its views through
 * refreshMerchant.
 */
package com.ixvetor.sjlm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class MainTabCallback extends ResultHandler {
    final SjlmMainTabFragmentActivity mainActivity;
    String tag = null;
    Context context;

    public MainTabCallback(SjlmMainTabFragmentActivity sjlmMainTabFragmentActivity, Activity activity) {
        super(activity);
        this.mainActivity = sjlmMainTabFragmentActivity;
        this.context = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultCode resultCode = ResultCode.fromCode(msg.what);
        // Codes other than SERVICE_SUCCESS do nothing here, so the screen keeps its unfilled
        // views.
        switch (resultCode) {
            case SERVICE_SUCCESS:
                mainActivity.refreshMerchant();
                break;
            default:
                break;
        }
    }
}
