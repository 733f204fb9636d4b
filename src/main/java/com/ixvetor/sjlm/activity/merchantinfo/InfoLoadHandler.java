/*
 * Receives the result of the merchant fetch that MerchantInfoFragment starts when no GriviewItem
 * came with the intent.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class InfoLoadHandler extends ResultHandler {
    final MerchantInfoFragment owner;
    String pendingText;
    Context context;

    public InfoLoadHandler(MerchantInfoFragment infofragment, Activity activity) {
        super(activity);
        pendingText = null;
        owner = infofragment;
        context = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (ResultCode.fromCode(message.what)) {
        default:
            break;

        // By this point the service thread has filled in the fragment's merchantItem, so
        // loadInformation can read its ids and request the merchant's information list. On any
        // other result nothing is loaded, and infoHandler stays null.
        case SERVICE_SUCCESS: 
            owner.loadInformation();
            break;
        }
    }
}
