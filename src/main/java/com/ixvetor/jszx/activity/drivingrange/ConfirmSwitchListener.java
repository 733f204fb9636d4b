/*
 * Dialog button listener that adopts a located city once the user confirms. The positive button
 * copies the main activity's searchKeyword into cityName, shows and saves it, then reloads the
 * venue list with the progress bar shown. Any other button changes nothing.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;

import com.ixvetor.jszx.util.AppPrefs;

final class ConfirmSwitchListener implements
		android.content.DialogInterface.OnClickListener {

	final MessageHandler parentHandler;

	ConfirmSwitchListener(MessageHandler handler) {
		parentHandler = handler;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// searchKeyword holds the located city that MessageHandler stored before showing this
			// dialog, so it becomes the current city only on confirmation.
			parentHandler.mainActivity.cityName = parentHandler.mainActivity.searchKeyword;// 定位后切换城市，保存定位的城市
			parentHandler.mainActivity.cityText
					.setText(parentHandler.mainActivity.cityName);// 设置城市Text
			AppPrefs.setLastCityName(parentHandler.mainActivity.cityName,
					parentHandler.mainActivity, 4);// 保存
			parentHandler.mainActivity.progressBar.setVisibility(View.VISIBLE);
			parentHandler.mainActivity.requestVenueList();
			break;
		default:
			break;
		}
	}
}
