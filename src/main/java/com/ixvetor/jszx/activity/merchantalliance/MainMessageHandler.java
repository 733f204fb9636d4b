/*
 * Reacts to location and menu-load results for the merchant alliance screen. A location result
 * sets the city directly on the first visit. On later visits it offers a dialog to switch, and
 * that dialog's ConfirmClickListener reads searchKeyword back through this handler. A menu result
 * copies infoMenus into menuTypes and refreshes the pager and tab indicator.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;

final class MainMessageHandler extends ResultHandler {

	final MerchantAllianceMainActivity activity;
	
	@SuppressLint("HandlerLeak")
	public MainMessageHandler(MerchantAllianceMainActivity activity, Activity a) {
		super(a);

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (ResultCode.fromCode(msg.what)) {
		case LOCATION__SUCCESS:
			// On the first visit the located city is applied without asking. The flag is then
			// cleared, so later results take the prompt path below.
			if (AppPrefs.isSjlmFirst(activity)) {
				AppPrefs.setSjlmNotFirst(activity);
				
				if (!MiscUtil.isBlank((String) msg.obj)) {
					MyApplication.versionName = (String) msg.obj;
					activity.cityText.setText(MyApplication.versionName);
					AppPrefs.setLastCityName(MyApplication.versionName, activity, 3);
				} else {
					MyApplication.versionName = "";
					activity.cityText.setText(activity.getString(R.string.all_city));
					AppPrefs.setLastCityName(activity.getString(R.string.all_city), activity, 3);
				}
				
				if (!MyApplication.isLocationOn) {
					MerchantAllianceMainActivity.resetPager(activity);
				}
			} else {
				// located city differs from the shown one: ask whether to switch
				if (!MiscUtil.isBlank((String) msg.obj)) {
					activity.searchKeyword = (String) msg.obj;
					
					if (!activity.searchKeyword.equals(activity.cityText.getText().toString().trim())) {
						AppHelper.showAlertDialog(activity, activity.getString(R.string.location_tip)
								+ activity.searchKeyword + activity.getString(R.string.location_tip_2),
								new ConfirmClickListener(this));
					}
				}
			}

			break;
		case SERVICE_SUCCESS:
			// An empty infoMenus keeps the previous tabs instead of clearing them.
			if (activity.infoMenus.size() > 0) {
				activity.menuTypes.clear();
				activity.menuTypes.addAll(activity.infoMenus);
				activity.pagerAdapter.notifyDataSetChanged();
				activity.tabIndicator.update();
			}
			break;
		default:
			break;
		}
		
		// This runs after every result code, failures included, so those also hide the progress
		// bar and loading dialog.
		activity.progressBar.setVisibility(View.GONE);
		
		
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	
}
