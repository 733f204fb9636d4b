/*
 * Handles the reply to a cancel apply request. On success it sets the adapter's current order to
 * status "0" with the refund state name, shows that name in red in the adapter's holder, hides the
 * hint and shows a toast. For any result it then closes the adapter's progress dialog.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class ApplyResultHandler extends ResultHandler {

	final SingupOrderAdapter owner;
	Message message = Message.obtain();

	public ApplyResultHandler(SingupOrderAdapter adapter, Activity activity) {
		super(activity);
		owner = adapter;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);

		switch (ResultCode.fromCode(message.what)) {
		case SERVICE_SUCCESS:
			owner.currentOrder.setApplyStatus("0");
			owner.currentOrder.setApplyStateName(owner.activity.getResources().getString(
					R.string.kecheng_tuikuan));
			owner.holder.valueView.setText(owner.currentOrder.getApplyStateName());
			owner.holder.valueView
					.setTextColor(owner.activity.getResources().getColor(R.color.red_2));
			owner.holder.hintView.setVisibility(View.GONE);
			AppHelper.showCenterToast(owner.activity, R.string.toast_cancel_success);
			break;
		default:
			break;
		}

		// This sits outside the switch so the dialog shown when the request started also closes
		// when the request fails.
		if (owner.progressDialog.isShowing()) {
			owner.progressDialog.dismiss();
		}
	}
}
