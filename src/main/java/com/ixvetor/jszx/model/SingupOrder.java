/*
 * Holds one competition sign-up entry as 21 string fields and passes it between Android components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and SingupOrderCreator,
 * reached through CREATOR, reads them back in that same order through the setters, so the two
 * sequences must change together. changeToEvent turns the entry into an Event that carries only
 * the competition-side fields. toString packs five of the sign-up fields into one "#!#"-separated
 * string.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SingupOrder implements Parcelable{
	/**
	 * Starts as an empty string while every other field starts as null, so toString on a fresh
	 * order gives "#!#null#!#null#!#null#!#null". A null applyId that is parcelled comes back as
	 * null, not empty.
	 */
	String applyId = "";	//报名订单Id
	String competitionId;	//赛事Id
	String competitionName;	//赛事名称
	String venuesName;	//球场名称
	String memberId;	//会员帐号Id
	String memberAccountNum;	//会员名称
	String applyName;	//报名姓名
	String telephone;	//电话
	String sex;	//性别
	String handicaps;	//差点
	String isDinner;	//是否参加报名聚会
	String competitionTime;	//赛事时间
	String applyStatus;	//审核状态
	String applyStateName;//审核状态名称
	String remark;	//备注
	String completeImage;	//完成时的图片
	/**
	 * This count and the one below are kept as text, and nothing in this class parses or checks
	 * them, so any numeric meaning is up to whoever reads them.
	 */
	String competitionNumbers;//报名名额
	String completeApplyNum;//已经报名的人数
	String proceedStatus;//赛事进行状态
	/**
	 * Declared before competitionExplain but parcelled after it; the creator must follow the
	 * parcel order, not the declaration order.
	 */
	String venuesId;
	String competitionExplain;
	
	public SingupOrder(){}
	
	/**
	 * Builds a new Event on each call and copies nine competition fields into it through its
	 * setters. The applicant, member, status, remark and venuesId values are not copied.
	 */
	public Event changeToEvent(){
		Event event = new Event();
		event.setCompetitionId(competitionId);
		event.setCompetitionName(competitionName);
		event.setCompetitionNumbers(competitionNumbers);
		event.setCompleteApplyNum(completeApplyNum);
		event.setCompetitionTime(competitionTime);
		event.setProceedStatus(proceedStatus);
		event.setCompleteImage(completeImage);
		event.setVenuesName(venuesName);
		event.setCompetitionExplain(competitionExplain);
		return event;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getCompetitionId() {
		return competitionId;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberAccountNum() {
		return memberAccountNum;
	}

	public String getApplyName() {
		return applyName;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getSex() {
		return sex;
	}

	public String getHandicaps() {
		return handicaps;
	}

	public String getIsDinner() {
		return isDinner;
	}

	public String getCompetitionTime() {
		return competitionTime;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public String getRemark() {
		return remark;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberAccountNum(String memberAccountNum) {
		this.memberAccountNum = memberAccountNum;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setHandicaps(String handicaps) {
		this.handicaps = handicaps;
	}

	public void setIsDinner(String isDinner) {
		this.isDinner = isDinner;
	}

	public void setCompetitionTime(String competitionTime) {
		this.competitionTime = competitionTime;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getCompleteImage() {
		return completeImage;
	}

	public String getCompetitionNumbers() {
		return competitionNumbers;
	}

	public String getCompleteApplyNum() {
		return completeApplyNum;
	}

	public void setCompleteImage(String completeImage) {
		this.completeImage = completeImage;
	}

	public void setCompetitionNumbers(String competitionNumbers) {
		this.competitionNumbers = competitionNumbers;
	}

	public void setCompleteApplyNum(String completeApplyNum) {
		this.completeApplyNum = completeApplyNum;
	}
	
	
	public String getProceedStatus() {
		return proceedStatus;
	}

	public void setProceedStatus(String proceedStatus) {
		this.proceedStatus = proceedStatus;
	}

	
	public String getCompetitionExplain() {
		return competitionExplain;
	}

	public void setCompetitionExplain(String competitionExplain) {
		this.competitionExplain = competitionExplain;
	}

	
	public String getVenuesId() {
		return venuesId;
	}

	public void setVenuesId(String venuesId) {
		this.venuesId = venuesId;
	}
	
	

	public String getApplyStateName() {
		return applyStateName;
	}

	public void setApplyStateName(String applyStateName) {
		this.applyStateName = applyStateName;
	}

	/**
	 * Joins applyId, competitionId, memberId, remark and isDinner with "#!#", e.g.
	 * "12#!#7#!#3#!#late#!#1". A null field is appended as the text "null". Nothing is escaped, so
	 * splitting on "#!#" gives more than five parts when remark contains the separator.
	 */
	@Override
	public String toString() {
		// The buffer is local, so the synchronization of StringBuffer has no effect beyond this
		// call.
		StringBuffer sb = new StringBuffer();
		sb.append(applyId).append("#!#")
				  .append(competitionId).append("#!#")
				  .append(memberId).append("#!#")
				  .append(remark).append("#!#")
				  .append(isDinner);
		return sb.toString();
	}

	@Override
	public int describeContents() {
		// Zero signals that the parcel holds no special objects such as file descriptors, which
		// holds because only strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 21 strings with no field names or count, so SingupOrderCreator must read the same
		// number of strings in the same order. Adding, removing or reordering a field here without
		// the same change there shifts every later value into the wrong field. A null field is
		// written as null and read back as null.
		dest.writeString(applyId);
		dest.writeString(competitionId);
		dest.writeString(competitionName);
		dest.writeString(venuesName);
		dest.writeString(memberId);
		dest.writeString(memberAccountNum);
		dest.writeString(applyName);
		dest.writeString(telephone);
		dest.writeString(sex);
		dest.writeString(handicaps);
		dest.writeString(isDinner);
		dest.writeString(competitionTime);
		dest.writeString(applyStatus);
		dest.writeString(applyStateName);
		dest.writeString(remark);
		dest.writeString(completeImage);
		dest.writeString(competitionNumbers);
		dest.writeString(completeApplyNum);
		dest.writeString(proceedStatus);
		dest.writeString(competitionExplain);
		dest.writeString(venuesId);
	}
	
	/**
	 * Android finds the creator through this public static field named CREATOR when unparcelling,
	 * so its name and modifiers must stay as they are; the creator class itself is
	 * package-private.
	 */
	public static final Parcelable.Creator<SingupOrder> CREATOR = new SingupOrderCreator();
}
