/*
 * Photo click listener that asks the merchant service for the coach's merchant. The request text
 * is the merchant id and the member id joined by "#!#", so merchant 12 and member 34 give
 * "12#!#34". A new GriviewItem is stored in the adapter and handed to the thread, and
 * MerchantResultHandler later sends that same object on.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;

import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.MiscUtil;

final class  CoachMerchantClickListener implements View.OnClickListener{
	    
		final CoachAdapter owner;
	    private final int position;
	    
	    CoachMerchantClickListener(CoachAdapter adapter,int position){
	        owner = adapter;
	        this.position=position;
	    }
        @Override
        public final void onClick(View v) {
            
            owner.selectedItem = new GriviewItem();
            StringBuffer sb = new StringBuffer();
            sb.append(owner.coaches.get(position).getMerchantId()).append("#!#")
                    .append(MiscUtil.getMemberId(owner.activity));
            
            new SingleServiceThread<GriviewItem>(owner.activity, "MerchentService", "getMerchant", sb.toString(), 
                    new MerchantResultHandler(owner,owner.activity), GriviewItem.class, owner.selectedItem).start();
        }
    }
