/*
 * Rebuilds a TravelMerchantType for its CREATOR field by reading merchantId and then companyName,
 * the order in which writeToParcel writes them.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

class TravelMerchantTypeCreator implements Parcelable.Creator<TravelMerchantType> {

	@Override
	public TravelMerchantType createFromParcel(Parcel source) {
		TravelMerchantType travelMerchantType = new TravelMerchantType();
		travelMerchantType.setMerchantId(source.readString());
		travelMerchantType.setCompanyName(source.readString());
		return travelMerchantType;
	}

	@Override
	public TravelMerchantType[] newArray(int size) {
		return new TravelMerchantType[size];
	}
}
