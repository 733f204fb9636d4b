/*
 * Handles the detail load result for SeckillSPFragmentActivity: on SERVICE_SUCCESS it takes the
 * first gift in giftList as the current spike, stores its gift id in MyApplication.currentState
 * and binds the views.
 */
package com.ixvetor.sjlm.activity.spike;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ResultHandler;

final class SpikeMessageHandler extends ResultHandler {
	final SeckillSPFragmentActivity activity;
	Context context;
	
	public SpikeMessageHandler(SeckillSPFragmentActivity seckillSPFragmentActivity, Activity hostActivity) {
		super(hostActivity);
		activity = seckillSPFragmentActivity;
		context = hostActivity;
	}

	String text = null;
	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
			case SERVICE_SUCCESS:
				// An empty result keeps the previous spike and skips binding.
				if (activity.giftList.size() > 0) {
					activity.spike = (Seckill) activity.giftList.get(0);
					MyApplication.currentState =activity.spike.getGiftId();
					activity.bindSpikeView();
				}
		}
		
		// Runs for every result code, so the dialog also closes after a failure.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
