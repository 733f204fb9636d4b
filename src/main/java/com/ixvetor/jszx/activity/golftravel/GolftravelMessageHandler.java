/*
 * Receives service result messages for the golf travel activity. The base ResultHandler processes
 * each message first, and only a success code then updates the activity's tab data and views.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class GolftravelMessageHandler extends ResultHandler{
	
	final GolftravelMainFragmentActivity activity ;
	Context context;
	public GolftravelMessageHandler(GolftravelMainFragmentActivity activity,Activity context){
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS: {
				// recentTypes is the list the pager adapter reads, so it is filled before the
				// adapter and tab indicator are told to refresh.
				activity.recentTypes.addAll(activity.merchantTypes);
				activity.pagerAdapter.notifyDataSetChanged();
				activity.tabIndicator.refresh();
			}
			break;
			default:{
			}
		}
	}
    
}
