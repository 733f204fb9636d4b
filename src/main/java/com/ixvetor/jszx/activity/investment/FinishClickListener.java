/*
 * Closes the investment screen by finishing its activity whenever the attached view is clicked.
 */
package com.ixvetor.jszx.activity.investment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final InvestmentFragmentActivity activity;

	FinishClickListener(InvestmentFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
