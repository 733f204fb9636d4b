/*
 * Closes the apply query screen when the attached view is tapped, by finishing the activity it
 * holds.
 */
package com.ixvetor.jszx.activity.myself;

import android.view.View;

final class MyselfApplyQueryClickListener implements View.OnClickListener {

	final MyselfApplyQueryActivity activity;

	MyselfApplyQueryClickListener(MyselfApplyQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
