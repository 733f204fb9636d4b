package com.ixvetor.sjlm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for five string fields, any of which may be null. Parcel strings carry null
 * through a round trip.
 */
public class PushMsg implements Parcelable{

	String merchantTypeId;
	String merchantId;
	String businessType;
	String memberId;
	String infoTypeId;
	/**
	 * @return the merchantTypeId
	 */
	public String getMerchantTypeId() {
		return merchantTypeId;
	}
	/**
	 * @param merchantTypeId the merchantTypeId to set
	 */
	public void setMerchantTypeId(String merchantTypeId) {
		this.merchantTypeId = merchantTypeId;
	}
	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}
	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	/**
	 * @return the businessType
	 */
	public String getBusinessType() {
		return businessType;
	}
	/**
	 * @param businessType the businessType to set
	 */
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @return the infoTypeId
	 */
	public String getInfoTypeId() {
		return infoTypeId;
	}
	/**
	 * @param infoTypeId the infoTypeId to set
	 */
	public void setInfoTypeId(String infoTypeId) {
		this.infoTypeId = infoTypeId;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order must match the read order in createFromParcel. A new field has to go at
		// the same position in both places.
		out.writeString(merchantTypeId);
		out.writeString(merchantId);
		out.writeString(businessType);
		out.writeString(memberId);
		out.writeString(infoTypeId);
	}
	public static final Parcelable.Creator<PushMsg> CREATOR = new Creator<PushMsg>() {
		
		@Override
		public PushMsg[] newArray(int size) {
			return new PushMsg[size];
		}
		
		@Override
		public PushMsg createFromParcel(Parcel in) {
			// Fields are read back in exactly the order writeToParcel wrote them.
			PushMsg pushMsg = new PushMsg();
			pushMsg.setMerchantTypeId(in.readString());
			pushMsg.setMerchantId(in.readString());
			pushMsg.setBusinessType(in.readString());
			pushMsg.setMemberId(in.readString());
			pushMsg.setInfoTypeId(in.readString());
			return pushMsg;
		}
	};
}
