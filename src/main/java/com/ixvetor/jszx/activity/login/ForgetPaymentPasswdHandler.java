/*
 * Handles result messages for the forgot-payment-password screen through the shared ResultHandler
 * base. Each message first gets the base handling. Its what code is then turned into a ResultCode,
 * and that code's ordinal indexes a static table that gives each listed code a fixed case number.
 * The table is built on the first message and reused by every instance after that.
 */
package com.ixvetor.jszx.activity.login;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ForgetPaymentPasswdHandler extends ResultHandler {
    /**
     * Cached table from ResultCode ordinal to case number; null until buildOrdinalMap first runs,
     * then shared by all instances of this class.
     */
    private static int[] ordinalMap;
    /**
     * Screen this handler belongs to; the second constructor argument goes only to the base class.
     */
    final ForgetPaymentPasswdActivity activity;

    public ForgetPaymentPasswdHandler(ForgetPaymentPasswdActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    /**
     * Builds the table once and returns the cached array on later calls. Slots are indexed by
     * ordinal, so SERVICE_SUCCESS gets 1 and SERVICE_FAIL gets 5 wherever they sit in the enum,
     * and any constant not listed keeps the default 0.
     */
    private static int[] buildOrdinalMap() {
        int[] ordinalMap = ForgetPaymentPasswdHandler.ordinalMap;
        if (ordinalMap == null) {
            // Sized from values(), so every constant, listed or not, has a slot and indexing by
            // ordinal cannot go out of range.
            ordinalMap = new int[ResultCode.values().length];
            // Each assignment has its own try, so a constant absent from ResultCode at run time
            // throws NoSuchFieldError for that line alone. Its slot stays 0 and the rest are still
            // filled.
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
            // If two first calls race, each builds an equal array, so either write leaves the same
            // table.
            ForgetPaymentPasswdHandler.ordinalMap = ordinalMap;
        }
        return ordinalMap;
    }

    @Override
    public final void handleMessage(Message message) {
        // Base handling runs first, before the code lookup.
        super.handleMessage(message);
        buildOrdinalMap();
        ResultCode.fromCode(message.what).ordinal();
    }
}
