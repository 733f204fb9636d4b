/*
 * Applies the result of a follow or unfollow request to the cell the adapter recorded in
 * attentionHolder and currentItem. It tells which way the toggle went by reading the label again,
 * which still shows the old state because the click listener never changes it. Other result codes
 * leave the cell as it is, and the progress dialog is dismissed in every case.
 */
package com.ixvetor.jszx.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 关注状态切换的结果处理
 *
 */
final class AttentionHandler extends ResultHandler {
	final MerchantGridAdapter adapter;
	Message msg = Message.obtain();

	public AttentionHandler(MerchantGridAdapter adapter, Activity context) {
		super(context);
		this.adapter = adapter;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// A label that is not yet already_attention means a follow succeeded, so the cell
			// switches to the followed drawables and the item is recorded so that getView keeps
			// showing it as followed.
			if (!adapter.attentionHolder.attentionView.getText().equals(adapter.activity.getString(R.string.already_attention))) {
				adapter.attentionHolder.background.setBackgroundDrawable(adapter.activity
						.getResources().getDrawable(R.drawable.add_attention_b));
				adapter.attentionHolder.bigImage.setImageDrawable(adapter.activity.getResources().getDrawable(
						R.drawable.add_attention_b_2));
				adapter.attentionHolder.attentionView.setText(adapter.activity
						.getString(R.string.already_attention));
				adapter.attendedItems.add(adapter.currentItem);
			} else {
				adapter.attentionHolder.background.setBackgroundDrawable(adapter.activity
						.getResources().getDrawable(R.drawable.add_attention_a));
				adapter.attentionHolder.bigImage.setImageDrawable(adapter.activity.getResources().getDrawable(
						R.drawable.add_attention_b_1));
				adapter.attentionHolder.attentionView.setText(adapter.activity.getString(R.string.attention));
				// Removes entries with the current item's merchantId, so later getView calls show
				// the merchant as not followed.
				for(int i=0;i<adapter.attendedItems.size();i++){
					if (adapter.attendedItems.get(i).getMerchantId().equals(adapter.currentItem.getMerchantId())) {
						adapter.attendedItems.remove(i);
					}
				}
			}

			break;
		default:
			break;
		}
		if (adapter.progressDialog.isShowing())
			adapter.progressDialog.dismiss();
	}
}
