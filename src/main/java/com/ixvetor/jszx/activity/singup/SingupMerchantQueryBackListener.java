/*
 * Click handler for the back control on the sign-up query screen. It passes the activity and a
 * fixed label to f.a, then starts GolftravelMainFragmentActivity without finishing the query
 * screen.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.view.View;

import com.a.a.f;
import com.ixvetor.jszx.activity.golftravel.GolftravelMainFragmentActivity;

final class SingupMerchantQueryBackListener implements View.OnClickListener {
	final SingupMerchantQueryActivity activity;

	SingupMerchantQueryBackListener(SingupMerchantQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		f.a(activity, "活动报名-返回主页");

		Intent intent = new Intent(activity,
				GolftravelMainFragmentActivity.class);
		this.activity.startActivity(intent);

	}
}
