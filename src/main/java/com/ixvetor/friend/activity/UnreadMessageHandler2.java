/*
 * Handles a network result message for the unread-message screen. After the base handler has run,
 * a successful result opens the single life-share screen for the activity's current lifeShare and
 * waits for that screen's result.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class UnreadMessageHandler2 extends ResultHandler {
    final FriendUnreadMessageActivity unreadActivity;

    public UnreadMessageHandler2(FriendUnreadMessageActivity unreadMessageActivity, Activity baseActivity) {
        super(baseActivity);
        this.unreadActivity = unreadMessageActivity;
        this.hostActivity = baseActivity;
    }

    private Activity hostActivity;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what holds the result code. Only SERVICE_SUCCESS does anything here; every other
        // code is ignored.
        ResultCode resultCode = ResultCode.fromCode(msg.what);
        switch (resultCode) {
            case SERVICE_SUCCESS:
                // The share is read from the activity when the message arrives, so the activity
                // must already hold it. Request code 14 sends the result back to the activity's
                // onActivityResult.
                Intent lifeShareIntent = new Intent(this.unreadActivity, FriendOneLifeActivity.class);
                lifeShareIntent.putExtra("Lifeshare", this.unreadActivity.lifeShare);
                this.unreadActivity.startActivityForResult(lifeShareIntent, 14);
                break;
            default:
                break;
        }
    }
}
