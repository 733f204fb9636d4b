/*
 * Moves the forgot-payment-password flow forward once the first request succeeds. Messages pass
 * through the base ResultHandler first. The what code is then turned into a ResultCode, whose
 * ordinal indexes a static table of case numbers. The table is built lazily on the first message
 * and reused by every instance, and the switch on its number is the only place that reaches the
 * activity.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * On a SERVICE_SUCCESS reply, moves the activity to its second step. Every other result gets only the
 * base handling.
 */
final class ForgetPaymentPasswdSuccessHandler extends ResultHandler {
    /**
     * Null until the first lookup; after that it holds one case number per ResultCode ordinal.
     */
    private static int[] ordinalMap;

    /**
     * Only the context goes to the base class; the screen is kept so the step can be changed.
     */
    public ForgetPaymentPasswdSuccessHandler(ForgetPaymentPasswdActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Builds and caches the table on the first call. For example, SERVICE_SUCCESS's slot gets 1
     * and SESSION_FAIL_ONE's gets 2, while an unlisted constant stays 0, which the switch sends to
     * default.
     */
    private static int[] buildOrdinalMap() {
        int[] ordinalMap = ForgetPaymentPasswdSuccessHandler.ordinalMap;
        if (ordinalMap == null) {
            // Length follows values(), so every ordinal has a slot.
            ordinalMap = new int[ResultCode.values().length];
            // Separate try blocks let one constant that is absent at run time fail alone with
            // NoSuchFieldError, and its slot stays 0.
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
            // Cached, so later messages reuse it without a rebuild.
            ForgetPaymentPasswdSuccessHandler.ordinalMap = ordinalMap;
        }
        return ordinalMap;
    }

    @Override
    public final void handleMessage(Message message) {
        // Base handling runs before the switch, whatever the code.
        super.handleMessage(message);
        switch (buildOrdinalMap()[ResultCode.fromCode(message.what).ordinal()]) {
            case 1:
                // Only case 1, the success slot, reaches the activity.
                activity.showStepTwo();
                break;
            default:
                break;
        }
    }
    final ForgetPaymentPasswdActivity activity;
}
