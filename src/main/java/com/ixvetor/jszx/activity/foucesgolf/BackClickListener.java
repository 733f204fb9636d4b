/*
 * Click listener that closes the owning FoucesGolfMainActivity by calling finish() when its view
 * is tapped.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final FoucesGolfMainActivity activity;

	BackClickListener(FoucesGolfMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
