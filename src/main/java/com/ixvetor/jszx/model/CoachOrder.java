/*
 * Holds one coaching order as eight strings: order, member and instructor ids, a remark, a time, a
 * state code with its display name, and the instructor's name. It moves them between Android
 * components as a Parcel. writeToParcel writes the eight strings in declaration order, and CREATOR
 * reads them in that order into a new CoachOrder.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachOrder implements Parcelable {
	/**
	 * All fields start null and are package-private so CREATOR can fill them directly. state and
	 * stateName are set separately, so nothing here keeps them consistent with each other.
	 */
	String orderId, memberId, instructorId, orderRemark, orderTime, state,
			stateName, instructorName;

	public String getInstructorId() {
		return instructorId;
	}

	public String getInstructorName() {
		return instructorName;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getState() {
		return state;
	}

	public String getStateName() {
		return stateName;
	}

	public void setInstructorId(String instructorId) {
		this.instructorId = instructorId;
	}

	public void setInstructorName(String instructorName) {
		this.instructorName = instructorName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Because every value is a string, the parcel carries nothing to tell them apart. Changing
		// this order without changing createFromParcel would silently swap, say, orderId and
		// memberId instead of failing.
		parcel.writeString(orderId);
		parcel.writeString(memberId);
		parcel.writeString(instructorId);
		parcel.writeString(orderRemark);
		parcel.writeString(orderTime);
		parcel.writeString(state);
		parcel.writeString(stateName);
		parcel.writeString(instructorName);

	}

	public static final Creator<CoachOrder> CREATOR = new Creator<CoachOrder>() {
		public CoachOrder createFromParcel(Parcel source) {
			CoachOrder coachOrder = new CoachOrder();
			coachOrder.orderId = source.readString();
			coachOrder.memberId = source.readString();
			coachOrder.instructorId = source.readString();
			coachOrder.orderRemark = source.readString();
			coachOrder.orderTime = source.readString();
			coachOrder.state = source.readString();
			coachOrder.stateName = source.readString();
			coachOrder.instructorName = source.readString();
			return coachOrder;
		}

		public CoachOrder[] newArray(int size) {
			return new CoachOrder[size];
		}
	};
}
