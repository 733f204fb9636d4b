package com.ixvetor.jszx.activity.comm;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SearchResultHandler  extends ResultHandler{

	 final SearchActivity activity;
	 
	public SearchResultHandler(SearchActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        // On success, displayItems is replaced wholesale with fetchedItems before the adapter is
        // notified. Other result codes leave the displayed list unchanged.
        switch(ResultCode.fromCode(paramMessage.what)) {
        case SERVICE_SUCCESS:
            activity.displayItems.clear();
            activity.displayItems.addAll(activity.fetchedItems);
            activity.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

}
