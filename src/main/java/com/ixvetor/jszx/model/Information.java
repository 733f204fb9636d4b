/*
 * Mutable holder for one information entry that can be passed between Android components through a
 * Parcel. writeToParcel writes the eleven string fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in the same order into a fresh instance. The two lists
 * together form one wire format, so they must be edited together. Getters and setters only read
 * and assign fields and validate nothing.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯信息模型
 */
public class Information implements Parcelable {

    String infoCentreId;
    String infoTitle;
    String infoTitleFullSpell;
    String infoTitleSimpleSpell;
    String infoStartTime;
    String infoImage;
    String infoContent;
    String infoTypeId;   //资讯类型ID
    String subContent;
    /**
     * The empty-string and fixed-text defaults on merchantId and companyName hold only for objects
     * built with new; a copy rebuilt from a parcel gets whatever was written for them, including
     * null.
     */
    String merchantId="";     // 商家ID
    String companyName="示例公司";


    /**
     * Retrieve the current {@link Information}.
     */
    public static final Parcelable.Creator<Information> CREATOR = new Parcelable.Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel data) {
            // Each read takes the next string in the parcel, so this sequence must match
            // writeToParcel field for field. Adding, removing or reordering one read shifts every
            // later value into the wrong field; for example, swapping the infoImage and
            // infoContent reads would put the body text into infoImage.
            Information info = new Information();

            info.infoCentreId = data.readString();
            info.infoTitle = data.readString();
            info.infoTitleFullSpell = data.readString();
            info.infoTitleSimpleSpell = data.readString();
            info.infoStartTime = data.readString();
            info.infoImage = data.readString();
            info.infoContent = data.readString();
            info.infoTypeId = data.readString();
            info.subContent = data.readString();
            info.merchantId = data.readString();
            info.companyName = data.readString();

            return info;
        }

        @Override
        public Information[] newArray(int size) {
            // The framework calls this to build typed arrays when unparceling lists; it returns an
            // array of the requested size whose slots are all null.
            return new Information[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which fits here because only
        // strings are written.
        return 0;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getInfoCentreId() {
        return infoCentreId;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public String getInfoImage() {
        return infoImage;
    }

    public String getInfoStartTime() {
        return infoStartTime;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoTitleFullSpell() {
        return infoTitleFullSpell;
    }

    public String getInfoTitleSimpleSpell() {
        return infoTitleSimpleSpell;
    }

    public String getInfoTypeId() {
        return infoTypeId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInfoCentreId(String infoCentreId) {
        this.infoCentreId = infoCentreId;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public void setInfoImage(String infoImage) {
        this.infoImage = infoImage;
    }

    public void setInfoStartTime(String infoStartTime) {
        this.infoStartTime = infoStartTime;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setInfoTitleFullSpell(String infoTitleFullSpell) {
        this.infoTitleFullSpell = infoTitleFullSpell;
    }

    public void setInfoTitleSimpleSpell(String infoTitleSimpleSpell) {
        this.infoTitleSimpleSpell = infoTitleSimpleSpell;
    }

    public void setInfoTypeId(String infoTypeId) {
        this.infoTypeId = infoTypeId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    /**
     * Save the current {@link Information}.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the same order that createFromParcel reads. The flags argument i is not used,
        // because every field is a plain string.
        parcel.writeString(infoCentreId);
        parcel.writeString(infoTitle);
        parcel.writeString(infoTitleFullSpell);
        parcel.writeString(infoTitleSimpleSpell);
        parcel.writeString(infoStartTime);
        parcel.writeString(infoImage);
        parcel.writeString(infoContent);
        parcel.writeString(infoTypeId);
        parcel.writeString(subContent);
        parcel.writeString(merchantId);
        parcel.writeString(companyName);
    }
}
