/*
 * Rebuilds a SingupOrder from a Parcel for SingupOrder.CREATOR by making an empty order and
 * filling it through its setters, reading strings in the order writeToParcel wrote them. newArray
 * supplies typed arrays.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报名订单
 */
class SingupOrderCreator implements Parcelable.Creator<SingupOrder> {

	@Override
	public SingupOrder createFromParcel(Parcel source) {
		// Each readString takes the next value by position, so this sequence must mirror
		// writeToParcel exactly, with applyStateName after applyStatus and competitionExplain
		// before venuesId.
		SingupOrder singupOrder = new SingupOrder();
		singupOrder.setApplyId(source.readString());
		singupOrder.setCompetitionId(source.readString());
		singupOrder.setCompetitionName(source.readString());
		singupOrder.setVenuesName(source.readString());
		singupOrder.setMemberId(source.readString());
		singupOrder.setMemberAccountNum(source.readString());
		singupOrder.setApplyName(source.readString());
		singupOrder.setTelephone(source.readString());
		singupOrder.setSex(source.readString());
		singupOrder.setHandicaps(source.readString());
		singupOrder.setIsDinner(source.readString());
		singupOrder.setCompetitionTime(source.readString());
		singupOrder.setApplyStatus(source.readString());
		singupOrder.setApplyStateName(source.readString());
		singupOrder.setRemark(source.readString());
		singupOrder.setCompleteImage(source.readString());
		singupOrder.setCompetitionNumbers(source.readString());
		singupOrder.setCompleteApplyNum(source.readString());
		singupOrder.setProceedStatus(source.readString());
		singupOrder.setCompetitionExplain(source.readString());
		singupOrder.setVenuesId(source.readString());
		return singupOrder;
	}

	@Override
	public SingupOrder[] newArray(int size) {
		return new SingupOrder[size];
	}
}
