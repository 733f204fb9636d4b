/*
 * Handles the order submission result: on success it opens SeckillSucess with the member id,
 * result message fields and merchant id, then marks the spike as taken and sets
 * MyApplication.isLoaded for the list screen.
 */
package com.ixvetor.sjlm.activity.spike;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ResultHandler;

final class SuccessMessageHandler extends ResultHandler {
	final SeckillSPFragmentActivity activity;
	public SuccessMessageHandler(SeckillSPFragmentActivity seckillSPFragmentActivity, Activity hostActivity) {
		super(hostActivity);
		activity = seckillSPFragmentActivity;
	}

	String text = null;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
			case SERVICE_SUCCESS:
				Intent successIntent = new Intent(activity,SeckillSucess.class);
				successIntent.putExtra("MemberId",
						activity.member.getMemberId());

				// Each pass overwrites the same three extras, so only the last entry's values are
				// sent; an empty spikeList sends none.
				for (Seckill orderResult : activity.spikeList) {
					successIntent.putExtra("MessageCode", orderResult.getMessageCode());
					successIntent.putExtra("Message", orderResult.getMessage());
					successIntent.putExtra("SpikeRank", orderResult.getSpikeRank());
				}
				
				successIntent.putExtra("MerchantId", activity.spike.getMerchantId());
				activity.startActivity(successIntent);
				activity.spike.setIsGift("1");
				MyApplication.isLoaded = true;
		}
		// Runs for every result code, so failures also close the dialog.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
