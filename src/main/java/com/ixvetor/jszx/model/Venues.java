/*
 * Holds one venue's details as 18 string fields and passes them between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and VenuesCreator, reached
 * through CREATOR, reads them back in that order through the setters, so both sequences must
 * change together. Besides getters and setters there is no logic; counts and prices stay as text
 * for callers to interpret.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 球场
 * 
 */
public class Venues implements Parcelable {
	String venuesId;
	public String getVenuesId() {
		return venuesId;
	}

	public void setVenuesId(String venuesId) {
		this.venuesId = venuesId;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}

	String venuesName;// 名称
	String venuesNameFullSpell;// 球场名称全拼
	String venuesNameSimpleSpell;// 球场名称简拼
	String cityId; 	// cityId
	String cityName;// 名称
	String cityNameFullSpell;// 城市名称全拼
	String cityNameSimpleSpell;// 城市名称简拼
	String venuesAddress;// 地址
	String venuesImage;// 球场图片
	String codeNum;
	/**
	 * Stroke and hole counts and the prices below are strings, and nothing in this class parses,
	 * validates or compares them.
	 */
	String bar;// 杆数
	String hole;// 洞数
	String minPrice; // 球场最低价格
	String venuesAnnouncement;// 球场公告
	String venuesIntroduction;// 球场介绍
	/**
	 * venuesPrice and venuesPayPrice start as empty strings while the other fields start as null.
	 * If null is set here, it is parcelled as null and comes back null, not empty.
	 */
	String venuesPrice = "";// 服务价格
	String venuesPayPrice="";  //支付价格
	public String getVenuesPayPrice() {
		return venuesPayPrice;
	}

	public void setVenuesPayPrice(String venuesPayPrice) {
		this.venuesPayPrice = venuesPayPrice;
	}

	public String getVenuesPrice() {
		return venuesPrice;
	}

	public void setVenuesPrice(String venuesPrice) {
		this.venuesPrice = venuesPrice;
	}

	public Venues() {
	}

	public String getCodeNum() {
		return codeNum;
	}

	public String getVenuesImage() {
		return venuesImage;
	}

	public String getVenuesNameFullSpell() {
		return venuesNameFullSpell;
	}

	public void setVenuesNameFullSpell(String venuesNameFullSpell) {
		this.venuesNameFullSpell = venuesNameFullSpell;
	}


	public String getVenuesAddress() {
		return venuesAddress;
	}

	public void setVenuesAddress(String venuesAddress) {
		this.venuesAddress = venuesAddress;
	}

	public String getBar() {
		return bar;
	}

	public void setBar(String bar) {
		this.bar = bar;
	}

	public String getHole() {
		return hole;
	}

	public void setHole(String hole) {
		this.hole = hole;
	}


	public String getVenuesNameSimpleSpell() {
		return venuesNameSimpleSpell;
	}

	public void setVenuesNameSimpleSpell(String venuesNameSimpleSpell) {
		this.venuesNameSimpleSpell = venuesNameSimpleSpell;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityNameFullSpell() {
		return cityNameFullSpell;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityNameFullSpell(String cityNameFullSpell) {
		this.cityNameFullSpell = cityNameFullSpell;
	}

	public String getCityNameSimpleSpell() {
		return cityNameSimpleSpell;
	}

	public void setCityNameSimpleSpell(String cityNameSimpleSpell) {
		this.cityNameSimpleSpell = cityNameSimpleSpell;
	}


	public void setVenuesImage(String venuesImage) {
		this.venuesImage = venuesImage;
	}

	public void setCodeNum(String codeNum) {
		this.codeNum = codeNum;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getVenuesAnnouncement() {
		return venuesAnnouncement;
	}

	public String getVenuesIntroduction() {
		return venuesIntroduction;
	}

	public void setVenuesAnnouncement(String venuesAnnouncement) {
		this.venuesAnnouncement = venuesAnnouncement;
	}

	public void setVenuesIntroduction(String venuesIntroduction) {
		this.venuesIntroduction = venuesIntroduction;
	}

	@Override
	public int describeContents() {
		// Zero, because only strings are written and the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 18 strings with no names or count, and VenuesCreator reads them by position.
		// Adding, dropping or reordering a field here without the same change there shifts every
		// later value; for example, swapping bar and hole on one side only would return the hole
		// count as bar.
		dest.writeString(venuesId);
		dest.writeString(venuesName);
		dest.writeString(venuesNameFullSpell);
		dest.writeString(venuesNameSimpleSpell);
		dest.writeString(cityId);
		dest.writeString(cityName);
		dest.writeString(cityNameFullSpell);
		dest.writeString(cityNameSimpleSpell);
		dest.writeString(venuesAddress);
		dest.writeString(venuesImage);
		dest.writeString(codeNum);
		dest.writeString(bar);
		dest.writeString(hole);
		dest.writeString(minPrice);
		dest.writeString(venuesAnnouncement);
		dest.writeString(venuesIntroduction);
		dest.writeString(venuesPrice);
		dest.writeString(venuesPayPrice);
	}

	/**
	 * Android looks up this public static CREATOR field when unparcelling, so its name and
	 * modifiers must not change.
	 */
	public static final Parcelable.Creator<Venues> CREATOR = new VenuesCreator();
}
