/*
 * Handles the result of a request made from the merchant attention screen. On success it opens
 * SjlmMainTabFragmentActivity, passing the activity's merchant under the "GriviewItem" extra and 0
 * under "mType". Whatever the result, the progress dialog is dismissed if still showing.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

final class MerchantAttentionJumpHandler extends ResultHandler {

	final MyselfMerchantAttentionActivity activity;
	Context context;

	public MerchantAttentionJumpHandler(
			MyselfMerchantAttentionActivity activity, Activity with) {
		super(with);
		this.activity = activity;
		this.context = with;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		final ResultCode resultCode = ResultCode.fromCode(msg.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			// 进入商家活动
			final Intent startMainTabFragmentActivity = new Intent(
					activity, SjlmMainTabFragmentActivity.class);
			startMainTabFragmentActivity.putExtra("GriviewItem",
					activity.merchant);
			startMainTabFragmentActivity.putExtra("mType", 0);
			activity.startActivity(startMainTabFragmentActivity);
			break;
		default:
			break;
		}
		// Runs for every result code, so a failed request also releases the dialog.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

}
