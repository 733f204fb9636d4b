/*
 * Handles the reply to a payment submission from the order screen. Whatever the result, it first
 * dismisses the loading dialog and re-enables the submit button. On success with at least one
 * reservation order, it opens ReservationInfoPayActivity with the first order, adds the on-site
 * payment flag and message when the reply carries them, and finishes the order screen.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class ReservationPayHandler extends ResultHandler {

	final ReservationOrderActivity activity;
	MyApplication app;
	String pendingData;

	public ReservationPayHandler(ReservationOrderActivity activity, Activity ac) {
		super(ac);
		this.activity = activity;
		app = (MyApplication) activity.getApplicationContext();
		pendingData = null;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// This is done before the switch, so a failed submission leaves the button usable for
		// another try.
		if (activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
		activity.submitButton.setEnabled(true);
		
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			String sitePayMsg = "";
			// If the order list is empty, success does nothing and the screen stays open.
			if(activity.reservationOrders.size() > 0){
				Intent intent = new Intent(activity,
						ReservationInfoPayActivity.class);
				intent.putExtra("ReservationOrder",
						(Parcelable) activity.reservationOrders.get(0));
				
				if (msg.obj != null) {
					// The reply is read as a JSON array whose first object holds isSitePay and
					// sitePayMsg.
					try{//到场付款通知
						JSONArray array = JSON.parseArray(msg.obj.toString());
						JSONObject o = array.getJSONObject(0);
						int isSitePay = o.getIntValue("isSitePay");
						sitePayMsg = o.getString("sitePayMsg");
						
						intent.putExtra("isSitePay", isSitePay);
						intent.putExtra("sitePayMsg", sitePayMsg);
						
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}
				
				// This is reached even when parsing failed or the array was empty, so the pay
				// screen then opens without the on-site payment extras.
				activity.startActivity(intent);
				activity.finish();
			}
			
			break;
		default:
			break;
		}
	}
	
}
