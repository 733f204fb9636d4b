/*
 * Parcelable entry that can describe a venue, coach, merchant or event according to the type codes
 * in the field comment. It carries company details, images, contact data, pinyin and sort text as
 * Strings. writeToParcel flattens the nineteen fields, and GriviewItemCreator, reached through
 * CREATOR, reads them back into a new instance, so the two must agree field by field on order.
 * Fields are package-private so the creator can assign them directly.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GriviewItem   implements Parcelable   {
	//商户ID
	String id;
	//公司名字
	String name;
	//封面图片
	String image;
	//类型：1.球馆 2.教练 3.商家 4.赛事
	String type;
	//商家类型表id[]
	String merchantTypeId;
	//商家类型表图片[]
	String merchantTypeImage;
	//商家类型表名称[]
	String merchantTypeName;
	//商家类型表模板[]
	String merchantTypeTemplate;
	/**
	 * Kept separately from id; both are stored and parceled independently, and no code here links
	 * them.
	 */
	String merchantId;
	//公司名称
	String companyName;
	//公司的小图 
	String smallImage;
	//公司的大图 
	String bigImage;
	//公司简介
	String companyContent;
	//公司地址
	String companyAddress="无";
	//电话 
	String companyTelephone;
	//拼音
	String pinyin;
	//是否关注 0=未关注，1=已关注[]
	String attention;
	//微信 号 []
	String merchantWechat="";
	//排序 
	String sortLetters;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getMerchantTypeId() {
		return merchantTypeId;
	}
	public void setMerchantTypeId(String merchantTypeId) {
		this.merchantTypeId = merchantTypeId;
	}
	public String getMerchantTypeImage() {
		return merchantTypeImage;
	}
	public void setMerchantTypeImage(String merchantTypeImage) {
		this.merchantTypeImage = merchantTypeImage;
	}
	public String getMerchantTypeName() {
		return merchantTypeName;
	}
	public void setMerchantTypeName(String merchantTypeName) {
		this.merchantTypeName = merchantTypeName;
	}
	public String getMerchantTypeTemplate() {
		return merchantTypeTemplate;
	}
	public void setMerchantTypeTemplate(String merchantTypeTemplate) {
		this.merchantTypeTemplate = merchantTypeTemplate;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getSmallImage() {
		return smallImage;
	}
	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}
	public String getBigImage() {
		return bigImage;
	}
	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}
	public String getCompanyContent() {
		return companyContent;
	}
	public void setCompanyContent(String companyContent) {
		this.companyContent = companyContent;
	}
	/**
	 * Returns the initializer value 无 until a setter replaces it; a parceled copy carries whatever
	 * was written, including null if it was set to null.
	 */
	public String getCompanyAddress() {
		return companyAddress;
	}
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	public String getCompanyTelephone() {
		return companyTelephone;
	}
	public void setCompanyTelephone(String companyTelephone) {
		this.companyTelephone = companyTelephone;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	/**
	 * Per the field comment, the follow state is the text "0" or "1"; the setter does no check, so
	 * any text is kept.
	 */
	public String getAttention() {
		return attention;
	}
	public void setAttention(String attention) {
		this.attention = attention;
	}
	/**
	 * Starts as an empty string rather than null, so callers read "" until it is set.
	 */
	public String getMerchantWechat() {
		return merchantWechat;
	}
	public void setMerchantWechat(String merchantWechat) {
		this.merchantWechat = merchantWechat;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
	
	/**
	 * Returns 0 because only strings are written, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Note that merchantTypeName is written before merchantTypeImage, the reverse of their
	 * declaration order. GriviewItemCreator reads them in this same order, so keep the two methods
	 * in step with each other rather than with the field list.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(image);
		dest.writeString(type);
		dest.writeString(merchantTypeId);
		dest.writeString(merchantTypeName);
		dest.writeString(merchantTypeImage);
		dest.writeString(merchantTypeTemplate);
		dest.writeString(merchantId);
		dest.writeString(companyName);
		dest.writeString(smallImage);
		dest.writeString(bigImage);
		dest.writeString(companyContent);
		dest.writeString(companyAddress);
		dest.writeString(companyTelephone);
		dest.writeString(pinyin);
		dest.writeString(attention);
		dest.writeString(merchantWechat);
		dest.writeString(sortLetters);
	}

		/**
		 * This must stay a public static final field named CREATOR, because Android looks it up to
		 * unparcel the class.
		 */
		public static final Creator<GriviewItem> CREATOR = new GriviewItemCreator();  







}
