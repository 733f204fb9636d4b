/*
 * Handles the reply to the forgot-payment-password reset request. After the base ResultHandler
 * handling, the message's what code becomes a ResultCode. A lazily built static table turns that
 * code's ordinal into a fixed case number, and a switch acts on the number. Only a success reply
 * does anything extra: it shows a confirmation toast and closes the screen with an OK result, and
 * every other code is left to the base class.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ForgetPaymentPasswdResultHandler extends ResultHandler {
    /**
     * Lazily filled ordinal table shared by all instances; null until the first message arrives.
     */
    private static int[] ordinalMap;

    public ForgetPaymentPasswdResultHandler(ForgetPaymentPasswdActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Returns the cached table, building it on first use. For example, a reply whose what maps to
     * SERVICE_SUCCESS reads the slot set to 1 and reaches case 1, while a constant missing from
     * the list reads 0 and falls to default.
     */
    private static int[] buildOrdinalMap() {
        int[] ordinalMap = ForgetPaymentPasswdResultHandler.ordinalMap;
        if (ordinalMap == null) {
            // One slot per enum constant, so any ordinal is in range.
            ordinalMap = new int[ResultCode.values().length];
            // A per-line try means a constant missing at run time leaves only its own slot at 0
            // while the others are still set.
            try {ordinalMap[ResultCode.DOWNLOAD_FAIL.ordinal()] = 20;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.DOWNLOAD_SUCCESS.ordinal()] = 19;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.EXCEPTION.ordinal()] = 7;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.ILLEGAL.ordinal()] = 13;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.LOAD_MODE_SUCCESS.ordinal()] = 15;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.LOCATION__SUCCESS.ordinal()] = 17;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.NOT_DATA.ordinal()] = 9;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.NOT_NET.ordinal()] = 10;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.NULL.ordinal()] = 12;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.PWD_NOTSET.ordinal()] = 24;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.QUERY_DATA.ordinal()] = 8;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.REFRESH.ordinal()] = 18;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.REPLY_DETAILS_SUCCESS.ordinal()] = 16;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SD_FAIL.ordinal()] = 21;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SERVICE_EMPTY.ordinal()] = 6;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SERVICE_FAIL.ordinal()] = 5;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SERVICE_SUCCESS.ordinal()] = 1;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SESSION_FAIL_ONE.ordinal()] = 2;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SESSION_FAIL_THREE.ordinal()] = 4;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SESSION_FAIL_TWO.ordinal()] = 3;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.SORT.ordinal()] = 11;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.UPLOAD_CANCEL.ordinal()] = 23;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.UPLOAD_FAIL.ordinal()] = 22;} catch (NoSuchFieldError e) {}
            try {ordinalMap[ResultCode.UPLOAD_SUCCESS.ordinal()] = 14;} catch (NoSuchFieldError e) {}
            // Cached, so later messages skip the build.
            ForgetPaymentPasswdResultHandler.ordinalMap = ordinalMap;
        }
        return ordinalMap;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Case numbers come from buildOrdinalMap and not from the enum's own ordinals, so
        // reordering ResultCode does not change which branch runs.
        switch (buildOrdinalMap()[ResultCode.fromCode(message.what).ordinal()]) {
            case 1:
                Toast.makeText(activity, activity.getString(R.string.login_reset_passwd_success_msg), Toast.LENGTH_LONG).show();
                // -1 is Activity.RESULT_OK. It is set before finish so that a caller which started
                // this screen for a result receives OK.
                activity.setResult(-1);
                activity.finish();
                break;
            default:
                break;
        }
    }
    /**
     * Screen that gets the toast, the result and the finish call; set once in the constructor.
     */
    final ForgetPaymentPasswdActivity activity;
}
