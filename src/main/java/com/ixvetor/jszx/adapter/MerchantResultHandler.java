/*
 * Handles the reply to the merchant lookup started by a coach photo click. On success it opens
 * SjlmMainTabFragmentActivity with the adapter's selectedItem under the extra key "GriviewItem";
 * any other result adds nothing here.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

/** 商家返回的处理方法  */
final class MerchantResultHandler extends ResultHandler{
    
    final CoachAdapter owner;

    public MerchantResultHandler(CoachAdapter adapter,Activity activity) {
        super(activity);   
        owner = adapter;
    }

    @Override
    public final void handleMessage(Message msg){
        
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) { 
            case SERVICE_SUCCESS : {
                Intent intent = new Intent(owner.activity,
                        SjlmMainTabFragmentActivity.class);
                // selectedItem is the object the click listener passed to the lookup thread.
                intent.putExtra("GriviewItem", owner.selectedItem);
                owner.activity.startActivity(intent);
                break;
               }
            default:
                break;
            }
         
    }
}
