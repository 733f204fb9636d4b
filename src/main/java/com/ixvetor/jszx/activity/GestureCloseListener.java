/*
 * Closes the gesture image activity by calling finish() when the view it is attached to is
 * clicked.
 */
package com.ixvetor.jszx.activity;

import android.view.View;

final class GestureCloseListener implements View.OnClickListener {
	
	final GestureImageActivity outerActivity;

	GestureCloseListener(GestureImageActivity activity) {
		outerActivity = activity;
	}

	@Override
	public final void onClick(final View v) {
		outerActivity.finish();

	}
}
