/*
 * Closes the coach query screen when the attached view is tapped, by finishing the activity it
 * holds.
 */
package com.ixvetor.jszx.activity.myself;

import android.view.View;

final class MyselfCoachQueryClickListener implements View.OnClickListener {

	final MyselfCoachQueryActivity activity;

	MyselfCoachQueryClickListener(MyselfCoachQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
