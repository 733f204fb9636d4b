/*
 * Handles the reply to a player search started by AddPlaysersActivity. The request thread fills
 * allPlayers, and on success this handler copies it into searchResults and refreshes
 * resultAdapter.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 按名字查询球员的结果：成功时列出查到的球员，任何结果都隐藏加载条
 */
@SuppressLint("HandlerLeak")
final class ContactListener extends ResultHandler {
	final AddPlaysersActivity activity;

	ContactListener(AddPlaysersActivity activity, Activity context, BaseAdapter adapter) {
		super(context, adapter);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clearing first replaces the previous search's rows instead of adding to them.
			activity.searchResults.clear();
			activity.searchResults.addAll(activity.allPlayers);
			activity.resultAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
