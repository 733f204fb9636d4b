/*
 * Follows the same success path as the toast-showing refresh handler but gives no feedback: a
 * successful result just triggers the activity's pull-down refresh on its listView, and any other
 * result code is ignored once the base handler has processed the message.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class FriendCircleSilentRefreshHandler extends ResultHandler {
    
    final FriendPersonalCircleActivity circleActivity;
    private Context hostContext;

    public FriendCircleSilentRefreshHandler(FriendPersonalCircleActivity circleActivity, Activity context) {
        super(context);
        this.circleActivity = circleActivity;
        this.hostContext = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        switch (ResultCode.fromCode(msg.what)) {
        case SERVICE_SUCCESS:
            circleActivity.onPullDownToRefresh(circleActivity.listView);
            break;
        default:
            break;
        }
        
    }

}
