/*
 * Handles the update prompt. The positive button builds a resource URL from the welcome activity's
 * extraInfo path, calls startUpdate and enters the app a second later. The negative button shows
 * the no-update text and also enters the app a second later. Any other button does nothing.
 */
package com.ixvetor.jszx.activity;

import android.content.DialogInterface;
import android.os.Handler;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppPrefs;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

	final AppWecome outerWecome;
	
	UpdateDialogClickListener(final AppWecome wecome) {
		outerWecome = wecome;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
    	if (which == DialogInterface.BUTTON_POSITIVE) {  // 用户选择OK即升级
			final String resourceUrl = AppPrefs.buildResourceUrl(outerWecome, outerWecome.extraInfo);
			outerWecome.startUpdate (resourceUrl);
		       new Handler().postDelayed(new UpdateDismissRunnable(this), 1000);
   		} else if (which == DialogInterface.BUTTON_NEGATIVE){
	        outerWecome.statusText.setText(R.string.app_msg_no_updating);
	        new Handler().postDelayed(new ReloadDelayRunnable(this), 1000);
   		}
	}
}
