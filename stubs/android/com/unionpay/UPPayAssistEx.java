/* Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx): starts the stand-in
 * PayActivity for result (request code 10) with the transaction number; it answers unpaid. */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class UPPayAssistEx {

	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
	}
}
