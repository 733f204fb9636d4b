/*
 * Routes clicks on the map screen: the three navigation views switch the activity theme and then
 * open an action sheet, and the back button closes the activity.
 */
package com.ixvetor.jszx.activity.reservation;

import android.view.View;

import com.ixvetor.jszx.R;

final class MapClickListener implements View.OnClickListener {
	final ReservationInfoMap activity;

	MapClickListener(ReservationInfoMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.navButton:
		case R.id.item_route:
		case R.id.btnSelect:
			activity.setTheme(R.style.ActionSheetStyleIOS7);
			activity.showActionSheet();
			break;
		case R.id.ibtnBack:
			activity.finish();
			break;
		}

	}
}
