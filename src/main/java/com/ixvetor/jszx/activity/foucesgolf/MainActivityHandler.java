package com.ixvetor.jszx.activity.foucesgolf;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class MainActivityHandler extends ResultHandler {

	final FoucesGolfMainActivity mainActivity;

	Context context;

	public MainActivityHandler(FoucesGolfMainActivity mainActivity, Activity activity) {
		super(activity);
		this.mainActivity = mainActivity;
		context = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
		// Redraw the pages and tabs once the menu request succeeds; every other result code leaves them
		// untouched after the base handling.
		mainActivity.menuTypes.addAll(mainActivity.fetchedMenuTypes);
		mainActivity.pagerAdapter.notifyDataSetChanged();
		mainActivity.tabIndicator.notifyDataSetChanged();
			break;
		}

	}

}
