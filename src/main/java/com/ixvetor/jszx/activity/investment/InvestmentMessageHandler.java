package com.ixvetor.jszx.activity.investment;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * Handles the result of loading the investment types that back the pager tabs.
 */
final class InvestmentMessageHandler extends ResultHandler {
	final InvestmentFragmentActivity outerActivity;

	Context context;

	public InvestmentMessageHandler(
			InvestmentFragmentActivity InvestmentFragmentActivity,
			Activity activity) {
		super(activity);
		this.outerActivity = InvestmentFragmentActivity;
		this.context = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// On success the fetched investTypes are appended to latestTypes, which sets the pager's
		// page count, so the pager and then the tab indicator must redraw.
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			outerActivity.latestTypes.addAll(outerActivity.investTypes);
			outerActivity.pagerAdapter.notifyDataSetChanged();
			outerActivity.tabIndicator.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
