/*
 * Fills the province list after the province query returns. On success it copies allProvinces into
 * the displayed list with an extra "all" entry first and refreshes the adapter. On every outcome
 * it dismisses the loading dialog.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Province;
import com.ixvetor.jszx.network.ResultHandler;

final class ReservationProvinceHandler extends ResultHandler
{
	final ReservationProvinceActivity activity;

	public ReservationProvinceHandler(ReservationProvinceActivity reservation,
			Activity responseHandlerActivity,
			final BaseAdapter adapter)
	{
		super(responseHandlerActivity, adapter);
		activity = reservation;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		
		switch (ResultCode.fromCode(message.what))
		{
			case SERVICE_SUCCESS:
				// The synthetic entry has id "0" and goes at index 0, so three fetched provinces
				// give four rows.
				Province allProvince = new Province();
				allProvince.setProvinceId("0");
				allProvince.setProvinceName("全部");
				
				// Clearing first keeps a second success from adding the extra entry or the
				// provinces twice.
				activity.provinces.clear();
				activity.provinces.addAll(activity.allProvinces);
				activity.provinces.add(0, allProvince);
				
				activity.adapter.notifyDataSetChanged();
				
				break;
			default:
				break;
		}
		
		if (activity.loadingDialog.isShowing())
		{
			activity.loadingDialog.dismiss();
		}
	}

}
