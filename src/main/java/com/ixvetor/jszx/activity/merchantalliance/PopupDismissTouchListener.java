/*
 * Closes the activity's open popup window on a touch and has the activity clear its popup.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissTouchListener implements View.OnTouchListener {
	
	final MerchantAllianceMainActivity activity;
	
	PopupDismissTouchListener(MerchantAllianceMainActivity a) {
		activity = a;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			MerchantAllianceMainActivity.clearPopupWindow(activity);
		}
		
		// Returning true consumes every touch, even when no popup is showing.
		return true;
	}

}
