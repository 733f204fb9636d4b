/*
 * Click listener that finishes the merchant apply query activity it was given, closing that
 * screen.
 */
package com.ixvetor.jszx.activity.myself;

import android.view.View;

final class ApplyQueryBackListener implements View.OnClickListener {

	final MyselfMerchantApplyQueryActivity activity;

	ApplyQueryBackListener(MyselfMerchantApplyQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
