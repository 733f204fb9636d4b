package com.ixvetor.jszx.activity.information;

import android.view.View;
import android.webkit.WebView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

final class ImageLongClickListener implements View.OnLongClickListener {
	
	final InformationActivity activity;
	
	ImageLongClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		WebView.HitTestResult result = activity.webView.getHitTestResult();
		// Only image hits offer the save dialog.
		if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
			AppHelper.showConfirmDialog(activity,
					R.string.save_image_dialog_title, R.string.save_image_dialog_message,
					new SaveImageConfirmListener(this, result));
		}
		// Always consumes the long press, even when no image was hit.
		return true;
	}
}
