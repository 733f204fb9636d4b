/*
 * Parcelable holder for five strings describing a member, with plain getters and setters.
 * writeToParcel and CREATOR must move the fields in the same order, because a Parcel is read back
 * in sequence and carries no field names.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BlackMember implements Parcelable {
	String morId;
	String morOutMemberId;
	String memberName;
	String memberSmallImg;
	String memberBigImg;

	public static final Parcelable.Creator<BlackMember> CREATOR = new Parcelable.Creator<BlackMember>() {

		@Override
		public BlackMember createFromParcel(Parcel source) {
			BlackMember member = new BlackMember();
			member.morId = source.readString();
			member.morOutMemberId = source.readString();
			member.memberName = source.readString();
			// The big image is read before the small one, matching the order in writeToParcel.
			// Swapping the order on only one side would exchange the two values.
			member.memberBigImg = source.readString();
			member.memberSmallImg = source.readString();
			return member;
		}

		@Override
		public BlackMember[] newArray(int size) {
			return new BlackMember[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getMemberBigImg() {
		return memberBigImg;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberSmallImg() {
		return memberSmallImg;
	}

	public String getMorId() {
		return morId;
	}

	public String getMorOutMemberId() {
		return morOutMemberId;
	}

	public void setMemberBigImg(String memberBigImg) {
		this.memberBigImg = memberBigImg;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberSmallImg(String memberSmallImg) {
		this.memberSmallImg = memberSmallImg;
	}

	public void setMorId(String morId) {
		this.morId = morId;
	}

	public void setMorOutMemberId(String morOutMemberId) {
		this.morOutMemberId = morOutMemberId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(morId);
		dest.writeString(morOutMemberId);
		dest.writeString(memberName);
		dest.writeString(memberBigImg);
		dest.writeString(memberSmallImg);
	}
}
