/*
 * Mutable member profile that can be passed between Android components through a Parcel and can
 * also be flattened to one delimited string by toString. writeToParcel and
 * CREATOR.createFromParcel share one fixed order of twenty string fields, so any field that is
 * added or moved must be changed in both places at once. toString uses a different, shorter order
 * and covers only some of the fields, so its output cannot rebuild a Member. Getters and setters
 * assign and return fields without checks.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvetor.jszx.common.AppConstants;

/**
 * 会员模型
 */
public class Member implements Parcelable, AppConstants {

	/**
	 * Fields with an empty-string default are non-null only on objects built with new;
	 * createFromParcel replaces each of them with the parceled value, which may be null.
	 */
	String memberId = "";    // 会员ID
	String memberAccountNum;        // 会员账号
	/**
	 * memberPassword and verificationCode go into both the parcel and the toString output, unlike
	 * memberEmail, which only the parcel carries.
	 */
	String memberPassword;     // 登陆密码
	String memberName = "";  // 真实姓名
	String memberPetName = "";  // 昵称
	String memberBirthday;   // 生日
	String memberSex = ""; // 性别
	String memberIndustry;    // 所属行业
	String memberHobby;      // 爱好
	String memberHandicaps = ""; // 高尔夫水平
	String memberEmail;      // 邮箱
	String isGolfExperience = ""; // 是否有高尔夫经验
	String currentState;     // 当前状态
	String sessionCode;
	String verificationCode; // 验证码
	String memberBigImg;     // 会员图片路径（大）
	String memberSmallImg;   // 会员图片路径（小）
	String encryptionMemberAccountNum;   // 会员账号（加密后）
    String balance;   // 账户余额
    String integral;   // 用户积分


	/**
	 * Retrieve the current {@link Member}.
	 */
	public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {

		@Override
		public Member createFromParcel(Parcel source) {
			// Reads twenty strings in exactly the writeToParcel order. One missing or extra read
			// shifts every following value; for example, dropping the memberEmail read would put
			// the isGolfExperience value into memberEmail, and every later field would then take
			// its neighbour's value.
			Member mem = new Member();
			mem.memberId = source.readString();
			mem.memberAccountNum = source.readString();
			mem.memberPassword = source.readString();
			mem.memberName = source.readString();
			mem.memberPetName = source.readString();
			mem.memberBirthday = source.readString();
			mem.memberSex = source.readString();
			mem.memberIndustry = source.readString();
			mem.memberHobby = source.readString();
			mem.memberHandicaps = source.readString();
			mem.memberEmail = source.readString();
			mem.isGolfExperience = source.readString();
			mem.currentState = source.readString();
			mem.sessionCode = source.readString();
			mem.verificationCode = source.readString();
			mem.memberBigImg = source.readString();
			mem.memberSmallImg = source.readString();
			mem.encryptionMemberAccountNum = source.readString();
			mem.balance = source.readString();   // 账户余额
            mem.integral = source.readString();   // 用户积分
			return mem;
		}

		@Override
		public Member[] newArray(int size) {
			// Framework hook for building typed arrays; all slots start null.
			return new Member[size];
		}

	};

	@Override
	public int describeContents() {
		// Zero because only strings are flattened, so no file descriptors are reported.
		return 0;
	}

	public String getBalance() {
		return balance;
	}

	public String getCurrentState() {
		return currentState;
	}

	public String getEncryptionMemberAccountNum() {
		return encryptionMemberAccountNum;
	}

	public String getIntegral() {
		return integral;
	}

	public String getIsGolfExperience() {
		return isGolfExperience;
	}

	public String getMemberAccountNum() {
		return memberAccountNum;
	}

	public String getMemberBigImg() {
		return memberBigImg;
	}

	public String getMemberBirthday() {
		return memberBirthday;
	}

	public String getMemberEmail() {
		return memberEmail;
	}

	public String getMemberHandicaps() {
		return memberHandicaps;
	}

	public String getMemberHobby() {
		return memberHobby;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberIndustry() {
		return memberIndustry;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberPassword() {
		return memberPassword;
	}

	public String getMemberPetName() {
		return memberPetName;
	}

	public String getMemberSex() {
		return memberSex;
	}

	public String getMemberSmallImg() {
		return memberSmallImg;
	}

	public String getSessionCode() {
		return sessionCode;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public void setEncryptionMemberAccountNum(String encryptionMemberAccountNum) {
		this.encryptionMemberAccountNum = encryptionMemberAccountNum;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setIsGolfExperience(String isGolfExperience) {
		this.isGolfExperience = isGolfExperience;
	}

	public void setMemberAccountNum(String memberAccountNum) {
		this.memberAccountNum = memberAccountNum;
	}

	public void setMemberBigImg(String memberBigImg) {
		this.memberBigImg = memberBigImg;
	}

	public void setMemberBirthday(String memberBirthday) {
		this.memberBirthday = memberBirthday;
	}

	public void setMemberEmail(String memberEmail) {
		this.memberEmail = memberEmail;
	}

	public void setMemberHandicaps(String memberHandicaps) {
		this.memberHandicaps = memberHandicaps;
	}

	public void setMemberHobby(String memberHobby) {
		this.memberHobby = memberHobby;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberIndustry(String memberIndustry) {
		this.memberIndustry = memberIndustry;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberPassword(String memberPassword) {
		this.memberPassword = memberPassword;
	}

	public void setMemberPetName(String memberPetName) {
		this.memberPetName = memberPetName;
	}

	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	public void setMemberSmallImg(String memberSmallImg) {
		this.memberSmallImg = memberSmallImg;
	}

	public void setSessionCode(String sessionCode) {
		this.sessionCode = sessionCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	@Override
	public String toString() {
		// StringBuffer.append writes a null field as the four letters null, so an unset field such
		// as memberAccountNum appears as that text rather than as an empty piece.
		StringBuffer result = new StringBuffer();
		// Joins twelve fields with the #!# separator in this order: id, account, password, name,
		// birthday, sex, industry, hobby, handicaps, verification code, golf experience, pet name.
		// For example, id 7, pet name Tom and every other field set to an empty string gives 7,
		// then eleven #!# separators with nothing between them, then Tom at the end.
		result.append(memberId).append("#!#").append(memberAccountNum).append("#!#").append(memberPassword)
				.append("#!#").append(memberName).append("#!#").append(memberBirthday).append("#!#").append(memberSex)
				.append("#!#").append(memberIndustry).append("#!#").append(memberHobby).append("#!#")
				.append(memberHandicaps).append("#!#").append(verificationCode).append("#!#").append(isGolfExperience)
				.append("#!#").append(memberPetName);
		return result.toString();
	}

	/**
	 * Save the current {@link Member}.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format that CREATOR reads back. balance and integral come
        // last, so new fields appended after them leave earlier positions unchanged, provided the
        // reader is extended in the same way. The flags argument i is not used.
        parcel.writeString(memberId);
        parcel.writeString(memberAccountNum);
        parcel.writeString(memberPassword);
        parcel.writeString(memberName);
        parcel.writeString(memberPetName);
        parcel.writeString(memberBirthday);
        parcel.writeString(memberSex);
        parcel.writeString(memberIndustry);
        parcel.writeString(memberHobby);
        parcel.writeString(memberHandicaps);
        parcel.writeString(memberEmail);
        parcel.writeString(isGolfExperience);
        parcel.writeString(currentState);
        parcel.writeString(sessionCode);
        parcel.writeString(verificationCode);
        parcel.writeString(memberBigImg);
        parcel.writeString(memberSmallImg);
        parcel.writeString(encryptionMemberAccountNum);
        parcel.writeString(balance);   // 账户余额
        parcel.writeString(integral);   // 用户积分
	}
}
