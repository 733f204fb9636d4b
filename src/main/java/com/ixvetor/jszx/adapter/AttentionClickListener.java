/*
 * Handles clicks on a merchant grid cell's attention area by following or unfollowing that
 * merchant through a remote service call. It stores the clicked item and holder on the adapter,
 * because AttentionHandler later reads them from there to update the cell. The label's current
 * text alone decides which service method is called.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.myself.MyselfMerchantAttentionActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ServiceRequestTask;

import java.util.ArrayList;

final class AttentionClickListener implements OnClickListener {
	final MerchantGridAdapter adapter;
		private final GriviewItem item;
		private final MerchantGridViewHolder holder;
		AttentionClickListener(MerchantGridAdapter adapter,GriviewItem item,MerchantGridViewHolder holder ) {
			this.adapter = adapter;
			this.item = item;
			this.holder=holder;
		}
		@Override
		public void onClick(View v) {
			adapter.currentItem=item;
			adapter.attentionHolder=holder;
			// The params value is memberId and merchantId joined by "#!#", and it is sent with the
			// session code; both member values are static fields of
			// MyselfMerchantAttentionActivity.
			StringBuffer buffer = new StringBuffer();
			buffer.append(MyselfMerchantAttentionActivity.memberId).append("#!#")
					.append(adapter.currentItem.getMerchantId());
			adapter.params = new ArrayList<Object[]>();
			adapter.params.add(new String[] { "params", buffer.toString() });
			adapter.params.add(new String[] { "sessionCode", MyselfMerchantAttentionActivity.sessionCode });
			//取消关注
			if(adapter.attentionHolder.attentionView.getText().equals(adapter.activity.getString(R.string.already_attention))){
				adapter.progressDialog.setMessage(adapter.activity.getResources().getString(R.string.cancel_attenion));
				adapter.progressDialog.show();
				new ServiceRequestTask(adapter.activity, "MerchentService", "removeAttentionByMerchentId",
				adapter.params, adapter.attentionHandler).start();
			}else{
				adapter.progressDialog.setMessage(adapter.activity.getResources().getString(R.string.loading_verification));
				adapter.progressDialog.show();
				new ServiceRequestTask(adapter.activity, "MerchentService", "addAttentionByMerchentId",
				adapter.params, adapter.attentionHandler).start();
			}
		}
	}
