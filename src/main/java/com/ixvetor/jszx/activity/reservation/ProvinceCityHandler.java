/*
 * Runs after the city request for one province returns. On success it opens
 * ReservationCityActivity with the activity's provinceCities as "chooseList" under request code
 * 13, which ReservationProvinceActivity.onActivityResult then passes back to its own caller.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 省份下的城市加载完后打开城市列表（请求码13）。
 */
final class ProvinceCityHandler extends ResultHandler {
	final ReservationProvinceActivity activity;

	public ProvinceCityHandler(ReservationProvinceActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			Intent intent = new Intent(activity, ReservationCityActivity.class);
			intent.putParcelableArrayListExtra("chooseList", activity.provinceCities);
			activity.startActivityForResult(intent, 13);
			break;
		default:
			break;
		}
		// This runs after the switch for every result code, failures included, so the dialog shown
		// for the city request is always closed.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
