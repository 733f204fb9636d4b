package com.ixvetor.jszx.activity.comm;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ResultHandler;

import java.util.List;

final class SearchResultHandler  extends ResultHandler{

	 final SearchActivity activity;
	 // the list that this handler's query thread fills
	 final List<GriviewItem> items;
	 
	public SearchResultHandler(SearchActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
		items = activity.fetchedItems;
	}
	
	@Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        // On success of the latest query, displayItems is replaced wholesale with its list before
        // the adapter is notified. Other result codes leave the displayed list unchanged.
        switch(ResultCode.fromCode(paramMessage.what)) {
        case SERVICE_SUCCESS:
            if (items != activity.fetchedItems) {
                break;
            }
            activity.displayItems.clear();
            activity.displayItems.addAll(items);
            activity.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

}
