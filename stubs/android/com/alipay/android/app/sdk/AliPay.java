/* Stand-in for the Alipay SDK (com.alipay.android.app.sdk.AliPay): no Alipay wallet is here, so
 * every payment ends unpaid, answered like a payment the user cancelled:
 * resultStatus={6001};memo={用户取消};result={} */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public final class AliPay {

	public AliPay(Activity activity, Handler handler) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
