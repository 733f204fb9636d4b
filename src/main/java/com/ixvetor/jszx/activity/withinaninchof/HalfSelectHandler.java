/*
 * Handles SelectHalfActivity's half-course replies. On success it copies allHalves into
 * displayedHalves, resets the shared VenueCheckAdapter check state for each row and refreshes
 * halfAdapter. A NULL code marks the activity confirmed and finishes it, and the loading layout is
 * hidden for every code.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueCheckAdapter;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 半场列表的查询结果；选满两个半场时 SelectHalfActivity 发来 NULL，同确认按钮一样确认并关闭
 */
@SuppressLint("HandlerLeak")
final class HalfSelectHandler extends ResultHandler {
	final SelectHalfActivity activity;

	HalfSelectHandler(SelectHalfActivity activity, Activity context, BaseAdapter adapter) {
		super(context, adapter);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			activity.displayedHalves.clear();
			activity.displayedHalves.addAll(activity.allHalves);
			// getView 读每一行的勾选状态，新行都先不选
			for (int i = 0; i < activity.displayedHalves.size(); i++) {
				VenueCheckAdapter.checkStates.put(i, false);
			}
			activity.halfAdapter.notifyDataSetChanged();
			break;
		case NULL:
			// Set before finish(), so the flag is already true while the activity closes.
			activity.confirmed = true;
			activity.finish();
			break;
		default:
			break;
		}
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
