/*
 * Parcelable description of one information menu entry: its id, title, request URL and method, tag
 * id, a remark used to mark selection, and a column type value, all Strings. writeToParcel and
 * InfoMenuTypeCreator, reached via CREATOR, move the seven fields through a Parcel in one shared
 * order.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoMenuType implements Parcelable {
	// 资讯模块树id[note_!ignore]
	String moduletreeUnid;
	// 资讯标题[note_!ignore]
	String moduletreeTitle;
	// 资讯URL[note_!ignore]
	String moduletreeUrl;
	// post get[note_!ignore]
	String moduletreeMethod;
	/**
	 * Defaults to an empty string rather than null, but a parceled copy receives whatever value
	 * was written, null included.
	 */
	String moduletreeTagUnid = "";
	// 判断选中[note_!ignore]
	String moduletreeRemark;
	// 表栏目类型
	String moduletreeTypeValue;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The seven writes here must stay in the same order as the reads in
	 * InfoMenuTypeCreator.createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(moduletreeUnid);
		dest.writeString(moduletreeTitle);
		dest.writeString(moduletreeUrl);
		dest.writeString(moduletreeMethod);
		dest.writeString(moduletreeTagUnid);
		dest.writeString(moduletreeRemark);
		dest.writeString(moduletreeTypeValue);

	}

	/**
	 * This must remain a public static final field named CREATOR so Android can unparcel the
	 * class.
	 */
	public static final Creator<InfoMenuType> CREATOR = new InfoMenuTypeCreator();

	public String getModuletreeUnid() {
		return moduletreeUnid;
	}

	public String getModuletreeTitle() {
		return moduletreeTitle;
	}

	/**
	 * This accessor pair is spelled URL while the field is moduletreeUrl, so the JavaBeans
	 * property name derived from the accessors is moduletreeURL, not the field's name.
	 */
	public String getModuletreeURL() {
		return moduletreeUrl;
	}

	public String getModuletreeMethod() {
		return moduletreeMethod;
	}

	public String getModuletreeTagUnid() {
		return moduletreeTagUnid;
	}

	public String getModuletreeRemark() {
		return moduletreeRemark;
	}

	public String getModuletreeTypeValue() {
		return moduletreeTypeValue;
	}

	public void setModuletreeUnid(String moduletreeUnid) {
		this.moduletreeUnid = moduletreeUnid;
	}

	public void setModuletreeTitle(String moduletreeTitle) {
		this.moduletreeTitle = moduletreeTitle;
	}

	public void setModuletreeURL(String Url) {
		this.moduletreeUrl = Url;
	}

	public void setModuletreeMethod(String moduletreeMethod) {
		this.moduletreeMethod = moduletreeMethod;
	}

	public void setModuletreeTagUnid(String moduletreeTagUnid) {
		this.moduletreeTagUnid = moduletreeTagUnid;
	}

	public void setModuletreeRemark(String moduletreeRemark) {
		this.moduletreeRemark = moduletreeRemark;
	}

	public void setModuletreeTypeValue(String moduletreeTypeValue) {
		this.moduletreeTypeValue = moduletreeTypeValue;
	}

}
