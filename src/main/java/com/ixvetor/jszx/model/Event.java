/*
 * Parcelable record of one competition: its name and pinyin forms, participant and
 * completed-signup counts, status, and the hosting venue and company, all held as Strings.
 * writeToParcel flattens the fields into a Parcel, and EventCreator, exposed through CREATOR,
 * rebuilds an Event by reading them back. Both must list the same fields in the same order,
 * because Parcel strings carry no names. The fields are package-private so that creator can assign
 * them directly without setters.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

	String competitionId;
	String competitionName;
	//比赛名全拼(拼音)[note_!ignore]
	String competitionNameFullSpell;
	//比赛名简拼(拼音)[note_!ignore]
	String competitionNameSimpleSpell;
	/**
	 * Counts such as this and completeApplyNum are text, so a caller must parse them before doing
	 * any arithmetic with them.
	 */
	String competitionNumbers;
	//已完成人数
	String completeApplyNum;
	String competitionExplain;
	String competitionTime;
	String proceedStatus;
	//是否完成 0-完成
	String completeImage;
	//场馆名[note_!ignore]
	String venuesName;
	//场馆名全拼(拼音)[note_!ignore]
	String venuesNameFullSpell;
	//场馆名简拼(拼音)[note_!ignore]
	String venuesNameSimpleSpell;
	//场馆id[note_!ignore]
	String merchantId;
	//公司名称[note_!ignore]
	String companyName;
	
	/**
	 * Returns 0 because the Parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes all fifteen fields in a fixed order that EventCreator.createFromParcel reads back one
	 * for one. Adding, removing or reordering a field here without the same change there shifts
	 * every later value into the wrong field. Null fields are written as null and read back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(competitionId);
		dest.writeString(competitionName);
		dest.writeString(competitionNameFullSpell);
		dest.writeString(competitionNameSimpleSpell);
		dest.writeString(competitionNumbers);
		dest.writeString(completeApplyNum);
		dest.writeString(competitionExplain);
		dest.writeString(competitionTime);
		dest.writeString(proceedStatus);
		dest.writeString(completeImage);
		dest.writeString(venuesName);
		dest.writeString(venuesNameFullSpell);
		dest.writeString(venuesNameSimpleSpell);
		dest.writeString(merchantId);
		dest.writeString(companyName);
	}

		/**
		 * Android finds the unparceling factory through a public static final field named CREATOR,
		 * so its name and modifiers must stay as they are.
		 */
		public static final Creator<Event> CREATOR = new EventCreator();


	public String getCompetitionId() {
		return competitionId;
	}
	public String getCompetitionName() {
		return competitionName;
	}
	public String getCompetitionNameFullSpell() {
		return competitionNameFullSpell;
	}
	public String getCompetitionNameSimpleSpell() {
		return competitionNameSimpleSpell;
	}
	/**
	 * 比赛人数
	 * @return
	 */
	public String getCompetitionNumbers() {
		return competitionNumbers;
	}
	/**
	 * 已完成报名
	 * @return
	 */
	public String getCompleteApplyNum() {
		return completeApplyNum;
	}
	public String getCompetitionExplain() {
		return competitionExplain;
	}
	public String getCompetitionTime() {
		return competitionTime;
	}
	public String getProceedStatus() {
		return proceedStatus;
	}
	public String getCompleteImage() {
		return completeImage;
	}
	public String getVenuesName() {
		return venuesName;
	}
	public String getVenuesNameFullSpell() {
		return venuesNameFullSpell;
	}
	public String getVenuesNameSimpleSpell() {
		return venuesNameSimpleSpell;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}
	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}
	public void setCompetitionNameFullSpell(String competitionNameFullSpell) {
		this.competitionNameFullSpell = competitionNameFullSpell;
	}
	public void setCompetitionNameSimpleSpell(String competitionNameSimpleSpell) {
		this.competitionNameSimpleSpell = competitionNameSimpleSpell;
	}
	public void setCompetitionNumbers(String competitionNumbers) {
		this.competitionNumbers = competitionNumbers;
	}
	public void setCompleteApplyNum(String completeApplyNum) {
		this.completeApplyNum = completeApplyNum;
	}
	public void setCompetitionExplain(String competitionExplain) {
		this.competitionExplain = competitionExplain;
	}
	public void setCompetitionTime(String competitionTime) {
		this.competitionTime = competitionTime;
	}
	public void setProceedStatus(String proceedStatus) {
		this.proceedStatus = proceedStatus;
	}
	public void setCompleteImage(String completeImage) {
		this.completeImage = completeImage;
	}
	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}
	public void setVenuesNameFullSpell(String venuesNameFullSpell) {
		this.venuesNameFullSpell = venuesNameFullSpell;
	}
	public void setVenuesNameSimpleSpell(String venuesNameSimpleSpell) {
		this.venuesNameSimpleSpell = venuesNameSimpleSpell;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	/**
	 * A second accessor pair, spelled with a lower-case c, over the same completeApplyNum field as
	 * getCompleteApplyNum; both spellings read and write the one value.
	 */
	public String getcompleteApplyNum() {
		return completeApplyNum;
	}
	
	public void setcompleteApplyNum(String completeApplyNum) {
		this.completeApplyNum = completeApplyNum;
	}
	
	
}
