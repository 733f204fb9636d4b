/*
 * Handles any broadcast it receives. It flushes logs and, once the main tab activity holds a
 * merchant id, recounts stored push messages to update that activity's unread dots.
 */
package com.ixvetor.sjlm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;

public class SjlmMainTabFragmentActivity$sjlmPushMsgReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) {
		LogConfig.flushLogs();
		
		// merchantId is a static field that starts as "". Until refreshMerchant stores a non-blank
		// id, the badge recount is skipped.
		if (!MiscUtil.isBlank(SjlmMainTabFragmentActivity.merchantId)) {
			SjlmMainTabFragmentActivity.refreshPushBadges(context);
		}
	}

}
