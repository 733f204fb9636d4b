/*
 * Holds one flash-sale entry: the gift with its stock and sold counts, the sale's title, content,
 * time window and rank, prize flags, the merchant, and a system time with a long timeDiff. Every
 * value is a string except timeDiff. It implements Parcelable so instances can pass between
 * Android components. writeToParcel and CREATOR.createFromParcel handle 23 values in one shared
 * order: twenty-two strings, with the single long in twenty-first place. Getters and setters store
 * and return values without conversion.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 秒杀存储实体
 * 
 */
public class Seckill implements Parcelable {

	String giftId; // 秒杀Id
	String giftName; // 秒杀名称
	String giftImage; // 秒杀图片
	/**
	 * Stock and sold counts are kept as text, so comparing them needs parsing by the caller.
	 */
	String giftNum; // 秒杀库存
	String giftSpikeNum; // 已秒杀数量
	String spikeTitle; // 秒杀标题
	String spikeContent;// 秒杀内容
	String messageCode;// 消息代码
	String message;// 消息内容
	String spikeRank;// 秒杀排名
	String isPrizes;// 是否有中奖 0-无 1-有
	String isPrizesName;// 是否中奖名称
	String inputTime;//添加时间
	String spikeTypeName;//类型 赠品
	String spikeStartTime;//秒杀开始时间
	String spikeEndTime;//秒杀结束时间
	String companyName;//公司名称
	String merchantId;//公司编号
	String isGift;//是否选定 1-已选定
	String systime;//系统当前时间
	/**
	 * This is the only numeric field and it starts at 0. It is written with writeLong and read
	 * with readLong, so its type must match on both sides.
	 */
	long timeDiff;
	/**
	 * image and smallImage are the last two values in the parcel, after timeDiff.
	 */
	String image;// 图片
	String smallImage;// 首页选择图片
	/**
	 * Android rebuilds Seckill instances and arrays from a Parcel through this public static
	 * CREATOR.
	 */
	public static final Parcelable.Creator<Seckill> CREATOR = new Creator<Seckill>() {

		@Override
		public Seckill[] newArray(int size) {
			return new Seckill[size];
		}

		@Override
		public Seckill createFromParcel(Parcel source) {
			// Each read takes the next value in the order writeToParcel wrote it; the twenty
			// string fields up to systime come first.
			Seckill data = new Seckill();
			data.giftId=source.readString();
			data.giftName=source.readString();
			data.giftImage=source.readString();
			data.giftNum=source.readString();
			data.giftSpikeNum=source.readString();
			data.spikeTitle=source.readString();
			data.spikeContent=source.readString();
			data.messageCode=source.readString();
			data.message=source.readString();
			data.spikeRank=source.readString();
			data.isPrizes=source.readString();
			data.isPrizesName=source.readString();
			data.inputTime=source.readString();
			data.spikeTypeName=source.readString();
			data.spikeStartTime=source.readString();
			data.spikeEndTime=source.readString();
			data.companyName=source.readString();
			data.merchantId=source.readString();
			data.isGift=source.readString();
			data.systime=source.readString();
			// This readLong lines up with writeLong in writeToParcel. Reading this slot as a
			// string would misalign image and smallImage.
			data.timeDiff=source.readLong();
			data.image=source.readString();
			data.smallImage=source.readString();
			return data;
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and a long, with no file descriptors.
		return 0;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getGiftId() {
		return giftId;
	}

	public String getGiftImage() {
		return giftImage;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getGiftNum() {
		return giftNum;
	}

	public String getGiftSpikeNum() {
		return giftSpikeNum;
	}

	public String getImage() {
		return image;
	}

	public String getInputTime() {
		return inputTime;
	}

	public String getIsGift() {
		return isGift;
	}

	/**
	 * Returned as stored, with 0 and 1 as the documented values; nothing here maps it to
	 * isPrizesName.
	 */
	public String getIsPrizes() {
		return isPrizes;
	}

	public String getIsPrizesName() {
		return isPrizesName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public String getSpikeContent() {
		return spikeContent;
	}

	public String getSpikeEndTime() {
		return spikeEndTime;
	}

	public String getSpikeRank() {
		return spikeRank;
	}

	public String getSpikeStartTime() {
		return spikeStartTime;
	}

	public String getSpikeTitle() {
		return spikeTitle;
	}

	public String getSpikeTypeName() {
		return spikeTypeName;
	}

	/**
	 * Returned as the raw string; nothing in this class relates it to timeDiff.
	 */
	public String getSystime() {
		return systime;
	}

	/**
	 * Returns 0 until setTimeDiff is called or a parcel supplies another value.
	 */
	public long getTimeDiff() {
		return timeDiff;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setGiftImage(String giftImage) {
		this.giftImage = giftImage;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setGiftNum(String giftNum) {
		this.giftNum = giftNum;
	}

	public void setGiftSpikeNum(String giftSpikeNum) {
		this.giftSpikeNum = giftSpikeNum;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}

	public void setIsPrizes(String isPrizes) {
		this.isPrizes = isPrizes;
	}

	public void setIsPrizesName(String isPrizesName) {
		this.isPrizesName = isPrizesName;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public void setSpikeContent(String spikeContent) {
		this.spikeContent = spikeContent;
	}

	public void setSpikeEndTime(String spikeEndTime) {
		this.spikeEndTime = spikeEndTime;
	}

	public void setSpikeRank(String spikeRank) {
		this.spikeRank = spikeRank;
	}

	public void setSpikeStartTime(String spikeStartTime) {
		this.spikeStartTime = spikeStartTime;
	}

	public void setSpikeTitle(String spikeTitle) {
		this.spikeTitle = spikeTitle;
	}

	public void setSpikeTypeName(String spikeTypeName) {
		this.spikeTypeName = spikeTypeName;
	}

	public void setSystime(String systime) {
		this.systime = systime;
	}

	/**
	 * Like the string setters, this stores the value with no range check; negative values are kept
	 * as they are.
	 */
	public void setTimeDiff(long timeDiff) {
		this.timeDiff = timeDiff;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 22 strings and one long in the order createFromParcel reads them. Null strings
		// come back as null, and flags is unused.
		dest.writeString(this.giftId);
		dest.writeString(this.giftName);
		dest.writeString(this.giftImage);
		dest.writeString(this.giftNum);
		dest.writeString(this.giftSpikeNum);
		dest.writeString(this.spikeTitle);
		dest.writeString(this.spikeContent);
		dest.writeString(this.messageCode);
		dest.writeString(this.message);
		dest.writeString(this.spikeRank);
		dest.writeString(this.isPrizes);
		dest.writeString(this.isPrizesName);
		dest.writeString(this.inputTime);
		dest.writeString(this.spikeTypeName);
		dest.writeString(this.spikeStartTime);
		dest.writeString(this.spikeEndTime);
		dest.writeString(this.companyName);
		dest.writeString(this.merchantId);
		dest.writeString(this.isGift);
		dest.writeString(this.systime);
		// timeDiff is the one primitive value, written as a 64-bit long between systime and image.
		dest.writeLong(this.timeDiff);
		dest.writeString(this.image);
		dest.writeString(this.smallImage);
	}

}
