package com.ixvetor.jszx.activity.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.util.LogConfig;

/**
 * Updates MyselfMainFragment's static badge from the "unreadCount" extra, capping it at "99+"; it
 * does nothing while the badge is null.
 */
public class MyselfMainFragment$unReadCountReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LogConfig.flushLogs();
		String unreadcount = intent.getStringExtra("unreadCount");
		if (unreadcount != null && !unreadcount.equals("") && Integer.parseInt(unreadcount) > 99) {
			unreadcount = "99+";
		}
		if (MyselfMainFragment.unReadCountBadge != null) {
			if (unreadcount != null && !unreadcount.equals("")) {
				MyselfMainFragment.unReadCountBadge.setVisibility(View.VISIBLE);
				MyselfMainFragment.unReadCountBadge.setText(unreadcount);
			} else {
				MyselfMainFragment.unReadCountBadge.setVisibility(View.GONE);
			}
		}

	}

}
