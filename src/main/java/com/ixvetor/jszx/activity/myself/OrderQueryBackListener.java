/*
 * Back button listener for the order query screen: it closes that screen and opens
 * MyselfMainFragmentActivity.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.view.View;

final class OrderQueryBackListener implements View.OnClickListener
{
	final MyselforderQueryActivity activity;

	OrderQueryBackListener(MyselforderQueryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, MyselfMainFragmentActivity.class);
		// finish() only schedules the close, so the startActivity call after it still launches the
		// main screen.
		activity.finish();
		activity.startActivity(intent);
	}
}
