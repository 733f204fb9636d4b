/*
 * Model of one comment, made of thirteen strings with getters and setters.
 * LifeShare.tranToCommentList builds it from JSON keys with the same names, and it is passed
 * between components as a Parcelable. writeToParcel and CREATOR must share one fixed field order.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeShareComment implements Parcelable {
	/**
	 * Every field starts as an empty string, so a freshly built comment never returns null from a
	 * getter unless a setter or a parcel read later stores null.
	 */
	String lscommentId = "";
	String lscommentFatherId = "";
	String lscommentLifeshareId = "";
	String lscommentDate = "";
	String lscommentContent = "";
	String lscommentMemberId = "";
	String memberName1 = "";
	String memberSmallImg1 = "";
	String memberBigImg1 = "";
	String lscommentFatherMemberId = "";
	String memberName2 = "";
	String memberSmallImg2 = "";
	String memberBigImg2 = "";

	public static final Parcelable.Creator<LifeShareComment> CREATOR = new Parcelable.Creator<LifeShareComment>() {

		@Override
		public LifeShareComment createFromParcel(Parcel source) {
			// Starts from the no-argument constructor, so the empty-string initializers run first
			// and are then overwritten with parcel values in writeToParcel's order.
			LifeShareComment comment = new LifeShareComment();
			comment.lscommentId = source.readString();
			comment.lscommentFatherId = source.readString();
			comment.lscommentLifeshareId = source.readString();
			comment.lscommentDate = source.readString();
			comment.lscommentContent = source.readString();
			comment.lscommentMemberId = source.readString();
			comment.memberName1 = source.readString();
			comment.memberSmallImg1 = source.readString();
			comment.memberBigImg1 = source.readString();
			// lscommentFatherMemberId is read after the three member1 fields, not after
			// lscommentFatherId, mirroring writeToParcel. Reordering only one side would shift
			// every value that follows.
			comment.lscommentFatherMemberId = source.readString();
			comment.memberName2 = source.readString();
			comment.memberSmallImg2 = source.readString();
			comment.memberBigImg2 = source.readString();
			return comment;
		}

		@Override
		public LifeShareComment[] newArray(int size) {
			return new LifeShareComment[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLscommentContent() {
		return lscommentContent;
	}

	public String getLscommentDate() {
		return lscommentDate;
	}

	public String getLscommentFatherId() {
		return lscommentFatherId;
	}

	public String getLscommentFatherMemberId() {
		return lscommentFatherMemberId;
	}

	public String getLscommentId() {
		return lscommentId;
	}

	public String getLscommentLifeshareId() {
		return lscommentLifeshareId;
	}

	public String getLscommentMemberId() {
		return lscommentMemberId;
	}

	public String getMemberBigImg1() {
		return memberBigImg1;
	}

	public String getMemberBigImg2() {
		return memberBigImg2;
	}

	public String getMemberName1() {
		return memberName1;
	}

	public String getMemberName2() {
		return memberName2;
	}

	public String getMemberSmallImg1() {
		return memberSmallImg1;
	}

	public String getMemberSmallImg2() {
		return memberSmallImg2;
	}

	public void setLscommentContent(String lscommentContent) {
		this.lscommentContent = lscommentContent;
	}

	public void setLscommentDate(String lscommentDate) {
		this.lscommentDate = lscommentDate;
	}

	public void setLscommentFatherId(String lscommentFatherId) {
		this.lscommentFatherId = lscommentFatherId;
	}

	public void setLscommentFatherMemberId(String lscommentFatherMemberId) {
		this.lscommentFatherMemberId = lscommentFatherMemberId;
	}

	public void setLscommentId(String lscommentId) {
		this.lscommentId = lscommentId;
	}

	public void setLscommentLifeshareId(String lscommentLifeshareId) {
		this.lscommentLifeshareId = lscommentLifeshareId;
	}

	public void setLscommentMemberId(String lscommentMemberId) {
		this.lscommentMemberId = lscommentMemberId;
	}

	public void setMemberBigImg1(String memberBigImg1) {
		this.memberBigImg1 = memberBigImg1;
	}

	public void setMemberBigImg2(String memberBigImg2) {
		this.memberBigImg2 = memberBigImg2;
	}

	public void setMemberName1(String memberName1) {
		this.memberName1 = memberName1;
	}

	public void setMemberName2(String memberName2) {
		this.memberName2 = memberName2;
	}

	public void setMemberSmallImg1(String memberSmallImg1) {
		this.memberSmallImg1 = memberSmallImg1;
	}

	public void setMemberSmallImg2(String memberSmallImg2) {
		this.memberSmallImg2 = memberSmallImg2;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lscommentId);
		dest.writeString(lscommentFatherId);
		dest.writeString(lscommentLifeshareId);
		dest.writeString(lscommentDate);
		dest.writeString(lscommentContent);
		dest.writeString(lscommentMemberId);
		dest.writeString(memberName1);
		dest.writeString(memberSmallImg1);
		dest.writeString(memberBigImg1);
		dest.writeString(lscommentFatherMemberId);
		dest.writeString(memberName2);
		dest.writeString(memberSmallImg2);
		dest.writeString(memberBigImg2);
	}
}
