/*
 * Opens the reservation detail screen when a row's detail area is tapped. It stores the row's
 * order as adapter.selectedOrder and copies that order's venue fields into a new Venues object. It
 * then passes the Venues object to ReservationInfoActivity together with a DetailsType of
 * "OEDER_BALLPARK".
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.reservation.ReservationInfoActivity;
import com.ixvetor.jszx.model.ReservationOrder;
import com.ixvetor.jszx.model.Venues;

final class DetailClickListener implements View.OnClickListener {
	final ReservationOrderAdapter2 adapter;
	private final ReservationOrder order;
	
	DetailClickListener(
			ReservationOrderAdapter2 adapter,
			ReservationOrder order){
		
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		adapter.selectedOrder = this.order;
		Intent intent = new Intent(adapter.activity,
				ReservationInfoActivity.class);
		ReservationOrder selectedOrder = adapter.selectedOrder;
		// A fresh Venues is built because the order carries the venue fields itself; only the
		// fields set here reach the next screen.
		Venues venues = new Venues();
		venues.setVenuesId(selectedOrder.getVenuesId());
		venues.setVenuesName(selectedOrder.getVenuesName());
		venues.setCityId(selectedOrder.getCityId());
		venues.setCityName(selectedOrder.getCityName());
		venues.setVenuesAddress(selectedOrder.getVenuesAddress());
		venues.setVenuesAnnouncement(selectedOrder.getVenuesAnnouncement());
		venues.setVenuesImage(selectedOrder.getVenuesImage());
		venues.setCodeNum(selectedOrder.getCodeNum());
		venues.setBar(selectedOrder.getBar());
		venues.setHole(selectedOrder.getHole());
		venues.setMinPrice(selectedOrder.getMinPrice());
		venues.setVenuesIntroduction(selectedOrder.getVenuesIntroduction());// 球场简介
		// putExtra accepts this object only because Venues is Serializable or Parcelable.
		intent.putExtra("Venues", venues);
		intent.putExtra("DetailsType",
				"OEDER_BALLPARK");
		adapter.activity.startActivity(intent);
	}

}
