/*
 * Holds nine string attributes of one module-tree entry, among them a title, a URL, two image
 * links and a type value, and moves them between Android components as a Parcel. writeToParcel and
 * CREATOR form a pair: the first writes the nine strings in a fixed order and the second reads
 * them back in that same order into a fresh instance, so both must change together.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ADImageJumpable implements Parcelable {
	String moduletreeUnid;
	String moduletreeTitle;
	String moduletreeUrl;
	String moduletreeMethod;
	String moduletreeTagUnid;
	String moduletreeRemark;
	String moduletreeBigImg;
	String moduletreeSmallImg;
	/**
	 * A new instance starts with "0" here; an instance rebuilt from a parcel takes whatever string
	 * was written, which may be null if the sender left it null.
	 */
	String moduletreeTypeValue = "0";

	public String getModuletreeBigImg() {
		return moduletreeBigImg;
	}

	public String getModuletreeMethod() {
		return moduletreeMethod;
	}

	public String getModuletreeRemark() {
		return moduletreeRemark;
	}

	public String getModuletreeSmallImg() {
		return moduletreeSmallImg;
	}

	public String getModuletreeTagUnid() {
		return moduletreeTagUnid;
	}

	public String getModuletreeTitle() {
		return moduletreeTitle;
	}

	public String getModuletreeTypeValue() {
		return moduletreeTypeValue;
	}

	/**
	 * The accessor names spell URL in capitals while the field is moduletreeUrl, so code that
	 * looks the value up by field name must use the lower-case form.
	 */
	public String getModuletreeURL() {
		return moduletreeUrl;
	}

	public String getModuletreeUnid() {
		return moduletreeUnid;
	}

	public void setModuletreeBigImg(String moduletreeBigImg) {
		this.moduletreeBigImg = moduletreeBigImg;
	}

	public void setModuletreeMethod(String moduletreeMethod) {
		this.moduletreeMethod = moduletreeMethod;
	}

	public void setModuletreeRemark(String moduletreeRemark) {
		this.moduletreeRemark = moduletreeRemark;
	}

	public void setModuletreeSmallImg(String moduletreeSmallImg) {
		this.moduletreeSmallImg = moduletreeSmallImg;
	}

	public void setModuletreeTagUnid(String moduletreeTagUnid) {
		this.moduletreeTagUnid = moduletreeTagUnid;
	}

	public void setModuletreeTitle(String moduletreeTitle) {
		this.moduletreeTitle = moduletreeTitle;
	}

	public void setModuletreeTypeValue(String moduletreeTypeValue) {
		this.moduletreeTypeValue = moduletreeTypeValue;
	}

	public void setModuletreeURL(String moduletreeURL) {
		this.moduletreeUrl = moduletreeURL;
	}

	public void setModuletreeUnid(String moduletreeUnid) {
		this.moduletreeUnid = moduletreeUnid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(moduletreeUnid);
		parcel.writeString(moduletreeTitle);
		parcel.writeString(moduletreeUrl);
		parcel.writeString(moduletreeMethod);
		parcel.writeString(moduletreeTagUnid);
		parcel.writeString(moduletreeRemark);
		parcel.writeString(moduletreeBigImg);
		parcel.writeString(moduletreeSmallImg);
		// The type value is written last. A new field has to go at the same position in both this
		// method and createFromParcel, or every later read shifts by one slot.
		parcel.writeString(moduletreeTypeValue);
	}

	public static final Creator<ADImageJumpable> CREATOR = new Creator<ADImageJumpable>() {
		public ADImageJumpable createFromParcel(Parcel source) {
			ADImageJumpable adImageJumpable = new ADImageJumpable();
			adImageJumpable.moduletreeUnid = source.readString();
			adImageJumpable.moduletreeTitle = source.readString();
			adImageJumpable.moduletreeUrl = source.readString();
			adImageJumpable.moduletreeMethod = source.readString();
			adImageJumpable.moduletreeTagUnid = source.readString();
			adImageJumpable.moduletreeRemark = source.readString();
			adImageJumpable.moduletreeBigImg = source.readString();
			adImageJumpable.moduletreeSmallImg = source.readString();
			adImageJumpable.moduletreeTypeValue = source.readString();
			return adImageJumpable;
		}

		public ADImageJumpable[] newArray(int size) {
			return new ADImageJumpable[size];
		}
	};
}
