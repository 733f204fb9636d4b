/*
 * Handles the answer to the switch-city prompt that MainMessageHandler shows. On the positive
 * button it takes the located city from the activity's searchKeyword, shows and stores it, then
 * resets the pager.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.util.AppPrefs;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	final MainMessageHandler handler;
	
	ConfirmClickListener(MainMessageHandler h) {
		handler = h;
	}
	
	@SuppressLint("NewApi")
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button leaves the current city unchanged.
		if (which == DialogInterface.BUTTON_POSITIVE) {

			MyApplication.versionName = handler.activity.searchKeyword;
			handler.activity.cityText.setText(MyApplication.versionName);
			AppPrefs.setLastCityName(MyApplication.versionName, handler.activity, 3);
			MerchantAllianceMainActivity.resetPager(handler.activity);

		}
	}
	
}
