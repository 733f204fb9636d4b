/*
 * Routes taps on the seckill success screen: either home view opens the home activity, and the
 * order view opens the member's seckill list with the screen's member and merchant ids.
 */
package com.ixvetor.sjlm.activity.spike;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.NewAppHomeActity;
import com.ixvetor.jszx.activity.myself.MyselfMySeckillActivity;

final class SuccessButtonClickListener implements OnClickListener {
	final SeckillSucess activity;
	SuccessButtonClickListener(SeckillSucess seckillSucess) {
		activity = seckillSucess;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeView:
		// Falls through so both home views share one intent.
		case R.id.cnHomeView:
			Intent intent1 = new Intent(activity, NewAppHomeActity.class);
			activity.startActivity(intent1);
			break;
		case R.id.orderView:
			Intent intent = new Intent(activity, MyselfMySeckillActivity.class);
			intent.putExtra("MemberId", activity.memberId);
			intent.putExtra("MerchantId", activity.merchantId);
			activity.startActivity(intent);
			break;
		}
	}
}
