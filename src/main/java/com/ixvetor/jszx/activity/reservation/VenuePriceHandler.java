/*
 * Applies the reply to a venue price request. It first closes the loading dialog. On success it
 * shows priceModel's money text with the yuan suffix and stores the same value as the activity's
 * BigDecimal total. On failure a toast asks the user to choose the play time again.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

import java.math.BigDecimal;

final class VenuePriceHandler extends ResultHandler {

	final ReservationOrderActivity activity;

	public VenuePriceHandler(ReservationOrderActivity activity, Activity ac) {
		super(ac);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
		
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			activity.priceText.setText(activity.priceModel.getVenuesMoney() + activity.getString(R.string.txt_yuan));
			// An empty price string becomes zero, because new BigDecimal("") throws
			// NumberFormatException.
			if(activity.priceModel.getVenuesMoney().equals("")){
				activity.totalMoney = BigDecimal.ZERO;
			}else{
				activity.totalMoney = new BigDecimal(activity.priceModel.getVenuesMoney());
			}
			break;
		default:
			Toast.makeText(activity,"获取价格失败,请重新选择打球时间!!!", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
