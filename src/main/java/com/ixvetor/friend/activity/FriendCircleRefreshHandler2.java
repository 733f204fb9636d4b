/*
 * On a successful result, shows a long toast with the friend_pull_to_blacklist_success string and
 * then reloads the circle by calling the activity's pull-down refresh on its listView; other
 * result codes give neither toast nor reload.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class FriendCircleRefreshHandler2 extends ResultHandler {
    
    final FriendPersonalCircleActivity circleActivity;
    private Activity hostActivity;

    public FriendCircleRefreshHandler2(FriendPersonalCircleActivity circleActivity, Activity context) {
        super(context);
        this.circleActivity = circleActivity;
        this.hostActivity = context;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
        case SERVICE_SUCCESS:
            // The text comes from the circle activity's resources, while the host activity passed
            // to the constructor serves as the toast's context.
            Toast.makeText(hostActivity, circleActivity.getString(R.string.friend_pull_to_blacklist_success), Toast.LENGTH_LONG).show();
            
            circleActivity.onPullDownToRefresh(circleActivity.listView);
            break;
        default:
            break;
        }
    }
}
