package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class AdapterRefreshHandler extends ResultHandler {

    final SearchActivity activity;

    public AdapterRefreshHandler(SearchActivity activity, Activity parent,
            BaseAdapter adapter) {
        super(parent, adapter);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                activity.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

}
