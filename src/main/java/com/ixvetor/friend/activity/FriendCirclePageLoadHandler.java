/*
 * Handles the reply to a request for the next page of shares: on success it appends moreShares to
 * the shown list, refreshes the adapter and advances the page counter; other result codes change
 * nothing here.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FriendCirclePageLoadHandler extends ResultHandler {
    final FriendPersonalCircleActivity circleActivity;
    Context context;

    public FriendCirclePageLoadHandler(FriendPersonalCircleActivity circleActivity, Activity context, PullToRefreshListView pullToRefreshListView, BaseAdapter adapter) {
        super(context, pullToRefreshListView, adapter, (byte) 0);
        this.circleActivity = circleActivity;
        this.context = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
        case SERVICE_SUCCESS:
            circleActivity.shares.addAll(circleActivity.moreShares);
            circleActivity.adapter.notifyDataSetChanged();
            // The counter moves only after a successful load, so a failed request leaves page as
            // it was and the next attempt asks for the same page.
            circleActivity.page++;
            break;
        default:
            break;
        }
    }
}
