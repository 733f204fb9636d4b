/*
 * Takes a broadcast carrying "unreadMsgCount", flushes logs, and passes the count (0 when the
 * extra is missing) to the friend circle's static badge updater.
 */
package com.ixvetor.friend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvetor.jszx.util.LogConfig;

public class FriendCircleActivity$unReadCountFriendReceiver
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    LogConfig.flushLogs();
    FriendCircleActivity.updateUnreadBadge(intent.getIntExtra("unreadMsgCount", 0));
  }
}
