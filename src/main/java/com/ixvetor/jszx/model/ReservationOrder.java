/*
 * Holds one venue booking order as plain strings and carries it between Android components through
 * the Parcelable contract. The fields form groups: the booking itself, the venue and its city,
 * payment and authorization codes, the sub-order being paid, and a set of moduletree values.
 * writeToParcel writes 38 fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * that same order into a fresh instance, so the two sequences must always be changed together.
 * memberId is left out of the parcel but is part of toString, which joins nine fields with "#!#".
 * The getters and setters do no checking or conversion.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预定订场订单
 *
 */
public class ReservationOrder implements Parcelable {

	/**
	 * Every field starts as an empty string except minPrice and venuesPrice, which start as "0",
	 * so a new order returns no null from its getters until a setter stores one.
	 */
	String bookingId = "";// 预约Id
	String bookingPersonName = "";// 预约姓名
	String venuesId = "";// 场地于预约Id
	String venuesName = "";// 场地名称
	String playTime = "";// 游戏时间 yyyy-MM-dd HH:mm
	String playNumbers = "";// 参与人数
	String telephone = "";// 联系电话
	String remark = "";// 备注
	String bookingState = "";// 预约状态0-不可确认1-可确认
	/**
	 * memberId is the only private field and the only one writeToParcel skips, so a copy rebuilt
	 * by CREATOR keeps its default "".
	 */
	private String memberId = "";// 用户ID
	
	
	String bookingStateName ="";//状态名称
	/**
	 * In the parcel this value sits after bookingItemAuthMoney, not next to the other booking
	 * states declared here.
	 */
	String bookingOrderState="";
	String bookingPayState="";//支付状态 0-未付款1-已付款
	String bookingMoney = "";//预约支付信息
	String authcodes = "";//授权码信息 格式为code-state#!code-state 多个以#!号拼接  00-当前状态未支付 01-已支付  23-已使用   64-已过期
	String cityId="";//场地所在城市ID 
	String cityName="";//场地所在城市名称
	String venuesAnnouncement="";//场地公告
	String codeNum="";//场地编号
	String venuesAddress="";//场地地址
	String venuesIntroduction="";//场地介绍
	String venuesImage="";//场地图片
	String bar ="";//几杆
	String hole ="";//几洞
	/**
	 * Both prices are kept as text starting at "0", not as numbers, so any arithmetic on them
	 * needs parsing by the caller.
	 */
	String minPrice="0";//场地体验价格
	String venuesPrice="0";//场地体验价格
	String balance="";//用户余额
	String transNumber="";//预约第三方流水号
	String content = "";//预约支付页面显示内容
	String bookingItemAuthCode="";//当前支付详细订单大码 格式为code-state#!code-state 多个以#!号拼接 每个子单-00-当前状态未支付 01-已支付  23-已使用   64-已过期
	String bookingItemAuthCodeState="";//当前支付子订单状态 00-当前状态未支付 01-已支付  23-已使用   64-已过期
	String bookingItemAuthMoney="";//当前支付子订单价格
	
	/**
	 * The moduletree group is parcelled in the order Unid, Title, URL, Method, TagUnid, Remark,
	 * TypeValue, which differs from this declaration order; keep the write and read lists matched,
	 * not these lines.
	 */
	String moduletreeTagUnid="";//弹出类型 1订单详情 2推广链接等
	String moduletreeMethod="";//弹出方式 1-WEB 2Url
	String moduletreeTypeValue="";//接口连接
	String moduletreeRemark="";//摘要
	String moduletreeUnid="";//ID
	String moduletreeTitle="";//标题
	String moduletreeURL="";//参数
	
	/**
	 * Android rebuilds instances and arrays from a Parcel through this field, which must be
	 * public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<ReservationOrder> CREATOR = new Creator<ReservationOrder>() {

		@Override
		public ReservationOrder[] newArray(int size) {
			// The array comes back with every slot null; the caller fills it.
			return new ReservationOrder[size];
		}

		@Override
		public ReservationOrder createFromParcel(Parcel source) {
			// The no-arg constructor first sets the defaults, then each readString below
			// overwrites one, so after this method only memberId still holds its default.
			ReservationOrder data = new ReservationOrder();
			// Reads must follow writeToParcel one for one across all 38 strings. If the
			// bookingState read were dropped, bookingState would get the state name,
			// bookingStateName would get cityId, and every later field would shift the same way.
			data.bookingId=source.readString();
			data.bookingPersonName=source.readString();
			data.venuesId=source.readString();
			data.venuesName=source.readString();
			data.playTime=source.readString();
			data.playNumbers=source.readString();
			data.telephone=source.readString();
			data.remark=source.readString();
			data.bookingState=source.readString();
			data.bookingStateName=source.readString();
			data.cityId=source.readString();
			data.cityName=source.readString();
			data.venuesAnnouncement=source.readString();
			data.codeNum=source.readString();
			data.venuesAddress=source.readString();
			data.venuesIntroduction=source.readString();
			data.venuesImage=source.readString();
			data.bar=source.readString();
			data.hole=source.readString();
			data.minPrice=source.readString();
			data.bookingPayState=source.readString();
			data.bookingMoney=source.readString();
			data.authcodes=source.readString();
			data.venuesPrice = source.readString();
			data.balance = source.readString();
			data.transNumber = source.readString();
			data.content = source.readString(); 
			data.bookingItemAuthCode = source.readString();
			data.bookingItemAuthCodeState = source.readString();
			data.bookingItemAuthMoney= source.readString();
			// bookingOrderState is read after the three sub-order fields because that is where
			// writeToParcel puts it.
			data.bookingOrderState= source.readString();
			data.moduletreeUnid= source.readString();
			data.moduletreeTitle= source.readString();
			data.moduletreeURL= source.readString();
			data.moduletreeMethod= source.readString();
			data.moduletreeTagUnid= source.readString();
			data.moduletreeRemark= source.readString();
			data.moduletreeTypeValue= source.readString();
			return data;
		}
	};

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors, which fits because only strings are
		// written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 38 strings in the order createFromParcel reads them. A null field is written as
		// null and comes back as null. flags is not consulted.
		dest.writeString(this.bookingId);
		dest.writeString(this.bookingPersonName);
		dest.writeString(this.venuesId);
		dest.writeString(this.venuesName);
		dest.writeString(this.playTime);
		dest.writeString(this.playNumbers);
		dest.writeString(this.telephone);
		dest.writeString(this.remark);
		dest.writeString(this.bookingState);
		dest.writeString(this.bookingStateName);
		dest.writeString(this.cityId);
		dest.writeString(this.cityName);
		dest.writeString(this.venuesAnnouncement);
		dest.writeString(this.codeNum);
		dest.writeString(this.venuesAddress);
		dest.writeString(this.venuesIntroduction);
		dest.writeString(this.venuesImage);
		dest.writeString(this.bar);
		dest.writeString(this.hole);
		dest.writeString(this.minPrice);
		dest.writeString(this.bookingPayState);
		dest.writeString(this.bookingMoney);
		dest.writeString(this.authcodes);
		dest.writeString(this.venuesPrice);
		dest.writeString(this.balance);
		dest.writeString(this.transNumber);
		dest.writeString(this.content);
		//子订单内容
		dest.writeString(this.bookingItemAuthCode);
		dest.writeString(this.bookingItemAuthCodeState);
		dest.writeString(this.bookingItemAuthMoney);
		// Kept after the sub-order fields to mirror the read side; moving it needs the same move
		// in createFromParcel.
		dest.writeString(this.bookingOrderState);
		dest.writeString(this.moduletreeUnid);
		dest.writeString(this.moduletreeTitle);
		dest.writeString(this.moduletreeURL);
		dest.writeString(this.moduletreeMethod);
		dest.writeString(this.moduletreeTagUnid);
		dest.writeString(this.moduletreeRemark);
		dest.writeString(this.moduletreeTypeValue);
	}

	@Override
	public String toString() {
		// Joins bookingId, memberId, venuesId, bookingPersonName, playTime, playNumbers,
		// telephone, remark and venuesPrice in that order with "#!#" between them. For example
		// "B1", "M2", "V3", "Li", "T", "4", "P", "" and "0" give
		// "B1#!#M2#!#V3#!#Li#!#T#!#4#!#P#!##!#0"; the empty remark leaves two separators side by
		// side. A null field appears as the text "null".
		StringBuffer sb = new StringBuffer();
		sb.append(bookingId).append("#!#");
		// memberId appears here even though it is not parcelled, so on a rebuilt copy the second
		// slot is empty.
		sb.append(memberId).append("#!#");
		sb.append(venuesId).append("#!#");
		sb.append(bookingPersonName).append("#!#");
		sb.append(playTime).append("#!#");
		sb.append(playNumbers).append("#!#");
		sb.append(telephone).append("#!#");
		sb.append(remark).append("#!#");
		// No separator follows the last value, so nine values give eight separators.
		sb.append(venuesPrice);
		return sb.toString();
	}

	/**
	 * Returned unsplit in the code-state#!code-state form; breaking it into entries is left to the
	 * caller.
	 */
	public String getAuthcodes() {
		return authcodes;
	}

	public String getBalance() {
		return balance;
	}

	public String getBar() {
		return bar;
	}

	public String getBookingId() {
		return bookingId;
	}

	
	public String getBookingItemAuthCode() {
		return bookingItemAuthCode;
	}

	
	public String getBookingItemAuthCodeState() {
		return bookingItemAuthCodeState;
	}

	
	public String getBookingItemAuthMoney() {
		return bookingItemAuthMoney;
	}

	public String getBookingMoney() {
		return bookingMoney;
	}

	public String getBookingOrderState() {
		return bookingOrderState;
	}

	public String getBookingPayState() {
		return bookingPayState;
	}

	public String getBookingPersonName() {
		return bookingPersonName;
	}

	public String getBookingState() {
		return bookingState;
	}

	public String getBookingStateName() {
		return bookingStateName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCodeNum() {
		return codeNum;
	}

	public String getContent() {
		return content;
	}

	
	public String getHole() {
		return hole;
	}

	/**
	 * On an instance made by CREATOR this returns "" unless setMemberId was called on it
	 * afterwards.
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * Returns "0" until set, not an empty string.
	 */
	public String getMinPrice() {
		return minPrice;
	}

	public String getModuletreeMethod() {
		return moduletreeMethod;
	}

	public String getModuletreeRemark() {
		return moduletreeRemark;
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

	public String getModuletreeURL() {
		return moduletreeURL;
	}

	public String getModuletreeUnid() {
		return moduletreeUnid;
	}

	public String getPlayNumbers() {
		return playNumbers;
	}

	public String getPlayTime() {
		return playTime;
	}

	public String getRemark() {
		return remark;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTransNumber() {
		return transNumber;
	}

	public String getVenuesAddress() {
		return venuesAddress;
	}

	public String getVenuesAnnouncement() {
		return venuesAnnouncement;
	}

	public String getVenuesId() {
		return venuesId;
	}

	public String getVenuesImage() {
		return venuesImage;
	}

	public String getVenuesIntroduction() {
		return venuesIntroduction;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public String getVenuesPrice() {
		return venuesPrice;
	}

	/**
	 * Setters store the value as given, null included, and check no format, so values outside the
	 * documented codes reach the parcel unchanged.
	 */
	public void setAuthcodes(String authcodes) {
		this.authcodes = authcodes;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBar(String bar) {
		this.bar = bar;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public void setBookingItemAuthCode(String bookingItemAuthCode) {
		this.bookingItemAuthCode = bookingItemAuthCode;
	}

	public void setBookingItemAuthCodeState(String bookingItemAuthCodeState) {
		this.bookingItemAuthCodeState = bookingItemAuthCodeState;
	}

	public void setBookingItemAuthMoney(String bookingItemAuthMoney) {
		this.bookingItemAuthMoney = bookingItemAuthMoney;
	}

	public void setBookingMoney(String bookingMoney) {
		this.bookingMoney = bookingMoney;
	}

	public void setBookingOrderState(String bookingOrderState) {
		this.bookingOrderState = bookingOrderState;
	}

	public void setBookingPayState(String bookingPayState) {
		this.bookingPayState = bookingPayState;
	}

	public void setBookingPersonName(String bookingPersonName) {
		this.bookingPersonName = bookingPersonName;
	}

	public void setBookingState(String bookingState) {
		this.bookingState = bookingState;
	}

	public void setBookingStateName(String bookingStateName) {
		this.bookingStateName = bookingStateName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCodeNum(String codeNum) {
		this.codeNum = codeNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	
	public void setHole(String hole) {
		this.hole = hole;
	}

	/**
	 * Changing memberId affects toString only; writeToParcel does not carry it.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public void setModuletreeMethod(String moduletreeMethod) {
		this.moduletreeMethod = moduletreeMethod;
	}

	public void setModuletreeRemark(String moduletreeRemark) {
		this.moduletreeRemark = moduletreeRemark;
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
		this.moduletreeURL = moduletreeURL;
	}

	public void setModuletreeUnid(String moduletreeUnid) {
		this.moduletreeUnid = moduletreeUnid;
	}

	public void setPlayNumbers(String playNumbers) {
		this.playNumbers = playNumbers;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTransNumber(String transNumber) {
		this.transNumber = transNumber;
	}

	public void setVenuesAddress(String venuesAddress) {
		this.venuesAddress = venuesAddress;
	}

	public void setVenuesAnnouncement(String venuesAnnouncement) {
		this.venuesAnnouncement = venuesAnnouncement;
	}

	public void setVenuesId(String venuesId) {
		this.venuesId = venuesId;
	}

	public void setVenuesImage(String venuesImage) {
		this.venuesImage = venuesImage;
	}

	public void setVenuesIntroduction(String venuesIntroduction) {
		this.venuesIntroduction = venuesIntroduction;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}

	/**
	 * venuesPrice is the last value in toString and is parcelled between authcodes and balance.
	 */
	public void setVenuesPrice(String venuesPrice) {
		this.venuesPrice = venuesPrice;
	}
}
