/*
 * Hides the fragment's contentLayout after each message the base ResultHandler has processed. On
 * SERVICE_SUCCESS it replaces the grid items with the fragment's merchantTypes and redraws the
 * grid; on REFRESH it only redraws.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SjlmMainHandler extends ResultHandler {
	final SjlmMainFragment fragment;
	public SjlmMainHandler(SjlmMainFragment paramSjlmMainFragment, Activity activity, BaseAdapter adapter) {
		super(activity, adapter);
		this.fragment = paramSjlmMainFragment;
	}
	
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			fragment.gridItems.clear();
			fragment.gridItems.addAll(fragment.merchantTypes);
			fragment.gridAdapter.notifyDataSetChanged();
			break;
		case REFRESH:
			// Unlike the success branch, REFRESH allows for a gridAdapter that has not been
			// created yet.
			if (this.fragment.gridAdapter != null) {
				this.fragment.gridAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		this.fragment.contentLayout.setVisibility(View.GONE);
	}
}
