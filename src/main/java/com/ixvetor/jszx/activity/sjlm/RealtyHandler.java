/*
 * Copies fetched merchants into a RealtyActivity's displayed list on success, redraws the list on
 * REFRESH, and hides listContainer after every message.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class RealtyHandler extends ResultHandler {
	final RealtyActivity activity77; 
	
	public RealtyHandler(RealtyActivity activity77, Activity context, BaseAdapter adapter) {
		super(context, adapter);	
		this.activity77 = activity77;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
        
        switch (ResultCode.fromCode(msg.what)) {		
        case REFRESH:
        	if(activity77.adapter!=null){
        		activity77.adapter.notifyDataSetChanged();
        	}
			break;
        case SERVICE_SUCCESS:
        	// The list is cleared before it is refilled, so repeated successes replace the shown
        	// merchants and do not append to them.
        	activity77.merchants.clear();
        	activity77.merchants.addAll(activity77.fetchedMerchants);
        	activity77.adapter.notifyDataSetChanged();
			break;						
		default:
			break;		
		}

		activity77.listContainer.setVisibility(View.GONE);
		
	}
}
