/*
 * Holds one instructor's profile (identity, name spellings, age, fees, grade, score, venue, city,
 * images, text sections, points and contact) and carries it between Android components as a
 * Parcel. Most values are strings; only age and points are ints. writeToParcel flattens all fields
 * into a fixed sequence of writeString and writeInt calls, and CREATOR's createFromParcel replays
 * that same sequence into a new Coach, so the two methods share an implicit layout that must be
 * edited together. The field initializers give defaults only to instances made with new; parceled
 * copies take every value from the parcel.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Coach implements Parcelable {
	/**
	 * The two spell fields start non-null, so their getters return a string on a fresh object
	 * before any setter runs. instructorId, instructorName and instructorSex start null. The
	 * fields are package-private so CREATOR can assign them directly.
	 */
	String instructorId, instructorName,
			instructorNameFullSpell = "000",
			instructorNameSimpleSpell = "111", instructorSex;
	/**
	 * Age is an int that defaults to 0, so an unset age cannot be told apart from a real 0.
	 */
	int instructorAge;
	/**
	 * instructorGrade, instructorGradeName, score and cityName start as empty strings instead of
	 * null, so a fresh Coach returns "" from those getters. The other strings in this declaration
	 * start null.
	 */
	String instructorSign, normalFee, preferentialFee, instructorGrade = "",
			instructorGradeName = "", seniority, score = "", venuesName,
			cityId, cityName = "", bigImage, smallImage, achievement, speciality,
			teaching, introduction, instructorPage;
	/**
	 * Points are an int written with writeInt in the middle of the string sequence. The reader
	 * must call readInt at exactly that position, right after instructorPage.
	 */
	int point;
	String image, instructorPhone, merchantId;

	public String getAchievement() {
		return achievement;
	}

	public String getBigImage() {
		return bigImage;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getImage() {
		return image;
	}

	public int getInstructorAge() {
		return instructorAge;
	}

	public String getInstructorGrade() {
		return instructorGrade;
	}

	public String getInstructorGradeName() {
		return instructorGradeName;
	}

	public String getInstructorId() {
		return instructorId;
	}

	public String getInstructorName() {
		return instructorName;
	}

	public String getInstructorNameFullSpell() {
		return instructorNameFullSpell;
	}

	public String getInstructorNameSimpleSpell() {
		return instructorNameSimpleSpell;
	}

	public String getInstructorPage() {
		return instructorPage;
	}

	public String getInstructorPhone() {
		return instructorPhone;
	}

	public String getInstructorSex() {
		return instructorSex;
	}

	public String getInstructorSign() {
		return instructorSign;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getNormalFee() {
		return normalFee;
	}

	public int getPoint() {
		return point;
	}

	public String getPreferentialFee() {
		return preferentialFee;
	}

	public String getScore() {
		return score;
	}

	public String getSeniority() {
		return seniority;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public String getSpeciality() {
		return speciality;
	}

	public String getTeaching() {
		return teaching;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public void setAchievement(String achievement) {
		this.achievement = achievement;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInstructorAge(int instructorAge) {
		this.instructorAge = instructorAge;
	}

	public void setInstructorGrade(String instructorGrade) {
		this.instructorGrade = instructorGrade;
	}

	public void setInstructorGradeName(String instructorGradeName) {
		this.instructorGradeName = instructorGradeName;
	}

	public void setInstructorId(String instructorId) {
		this.instructorId = instructorId;
	}

	public void setInstructorName(String instructorName) {
		this.instructorName = instructorName;
	}

	public void setInstructorNameFullSpell(String instructorNameFullSpell) {
		this.instructorNameFullSpell = instructorNameFullSpell;
	}

	public void setInstructorNameSimpleSpell(String instructorNameSimpleSpell) {
		this.instructorNameSimpleSpell = instructorNameSimpleSpell;
	}

	public void setInstructorPage(String instructorPage) {
		this.instructorPage = instructorPage;
	}

	public void setInstructorPhone(String instructorPhone) {
		this.instructorPhone = instructorPhone;
	}

	public void setInstructorSex(String instructorSex) {
		this.instructorSex = instructorSex;
	}

	public void setInstructorSign(String instructorSign) {
		this.instructorSign = instructorSign;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setNormalFee(String normalFee) {
		this.normalFee = normalFee;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setPreferentialFee(String preferentialFee) {
		this.preferentialFee = preferentialFee;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}

	public void setTeaching(String teaching) {
		this.teaching = teaching;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The layout is: id, name, the two spellings and sex; then age as an int; then seventeen
		// strings from instructorSign through instructorPage; then points as an int; then image,
		// phone, instructorPage again and merchantId.
		parcel.writeString(instructorId);
		parcel.writeString(instructorName);
		parcel.writeString(instructorNameFullSpell);
		parcel.writeString(instructorNameSimpleSpell);
		parcel.writeString(instructorSex);
		// writeString records a null and readString returns it as null, but an int always takes a
		// slot, so an age of 0 round-trips as 0.
		parcel.writeInt(instructorAge);
		parcel.writeString(instructorSign);
		parcel.writeString(normalFee);
		parcel.writeString(preferentialFee);
		parcel.writeString(instructorGrade);
		parcel.writeString(instructorGradeName);
		parcel.writeString(seniority);
		parcel.writeString(score);
		parcel.writeString(venuesName);
		parcel.writeString(cityId);
		parcel.writeString(cityName);
		parcel.writeString(bigImage);
		parcel.writeString(smallImage);
		parcel.writeString(achievement);
		parcel.writeString(speciality);
		parcel.writeString(teaching);
		parcel.writeString(introduction);
		parcel.writeString(instructorPage);
		parcel.writeInt(point);
		parcel.writeString(image);
		parcel.writeString(instructorPhone);
		// instructorPage is written a second time here. createFromParcel reads a string at the
		// same slot into instructorPage again, which keeps the counts of writes and reads equal so
		// that merchantId lands in its own field.
		parcel.writeString(instructorPage);
		parcel.writeString(merchantId);

	}

	public static final Creator<Coach> CREATOR = new Creator<Coach>() {
		public Coach createFromParcel(Parcel source) {
			Coach coach = new Coach();
			// Each call consumes the next slot in the order writeToParcel used. Skipping or
			// reordering one shifts all later fields; for example, removing the second
			// instructorPage read would give merchantId the second instructorPage string.
			coach.instructorId = source.readString();
			coach.instructorName = source.readString();
			// These reads overwrite the initial spell values, so a rebuilt Coach keeps the
			// sender's values even when those were null.
			coach.instructorNameFullSpell = source.readString();
			coach.instructorNameSimpleSpell = source.readString();
			coach.instructorSex = source.readString();
			coach.instructorAge = source.readInt();
			coach.instructorSign = source.readString();
			coach.normalFee = source.readString();
			coach.preferentialFee = source.readString();
			coach.instructorGrade = source.readString();
			coach.instructorGradeName = source.readString();
			coach.seniority = source.readString();
			coach.score = source.readString();
			coach.venuesName = source.readString();
			coach.cityId = source.readString();
			coach.cityName = source.readString();
			coach.bigImage = source.readString();
			coach.smallImage = source.readString();
			coach.achievement = source.readString();
			coach.speciality = source.readString();
			coach.teaching = source.readString();
			coach.introduction = source.readString();
			coach.instructorPage = source.readString();
			coach.point = source.readInt();
			coach.image = source.readString();
			coach.instructorPhone = source.readString();
			coach.instructorPage = source.readString();
			coach.merchantId = source.readString();
			return coach;
		}

		public Coach[] newArray(int size) {
			return new Coach[size];
		}
	};
}
