/*
 * Carries a merchant id and a company name between Android components as a Parcelable;
 * TravelMerchantTypeCreator reads the two strings back in the order writeToParcel writes them.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelMerchantType implements Parcelable{
	String merchantId;//商家id
	String companyName;// 公司名
	
	public TravelMerchantType(){}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// merchantId must stay first, because the creator assigns the first string it reads to
		// merchantId and the second to companyName.
		dest.writeString(merchantId);
		dest.writeString(companyName);
	}
	
	public static final Parcelable.Creator<TravelMerchantType> CREATOR = new TravelMerchantTypeCreator();
}
