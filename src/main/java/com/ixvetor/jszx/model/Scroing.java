/*
 * Holds the scoring row for one hole: the hole's name, par, identifier and yardage, plus a grade
 * and a scoring identifier for each of four players, all as strings. The Parcelable methods move
 * these twelve values between components, with writeToParcel and CREATOR.createFromParcel using
 * one fixed order, so the two lists must stay aligned. Fields start as null, and no getter or
 * setter converts or checks a value.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 计分信息
 *
 */
public class Scroing implements Parcelable {
	String holeName;//第几洞
	String venuesHolePar;//标准杆数
	String venuesHoleUnid;//洞标识
	String venuesHoleYards;//码数
	/**
	 * Players take four fixed slots: grade_one pairs with holeScoringUnid_one, and so on up to
	 * four. A slot that is never set stays null.
	 */
	String grade_one;//第一个人计分
	String grade_two;//第二个人计分
	String grade_three;//第三个人计分
	String grade_four;//第四个人计分
	String holeScoringUnid_one;//第一个人标识
	String holeScoringUnid_two;//第二个人标识
	String holeScoringUnid_three;//第三个人标识
	String holeScoringUnid_four;//第四个人标识
	
	/**
	 * Android rebuilds Scroing instances and arrays from a Parcel through this public static
	 * CREATOR.
	 */
	public static final Parcelable.Creator<Scroing> CREATOR = new Creator<Scroing>() {

		@Override
		public Scroing[] newArray(int size) {
			return new Scroing[size];
		}
		@Override
		public Scroing createFromParcel(Parcel source) {
			// Values are read in the order written: the four hole values, then the four grades,
			// then the four scoring identifiers. Reading out of step would, for example, put a
			// grade into an identifier field.
			Scroing data = new Scroing();
			data.holeName=source.readString();
			data.venuesHolePar=source.readString();
			data.venuesHoleUnid=source.readString();
			data.venuesHoleYards=source.readString();
			data.grade_one=source.readString();
			data.grade_two=source.readString();
			data.grade_three=source.readString();
			data.grade_four=source.readString();
			data.holeScoringUnid_one=source.readString();
			data.holeScoringUnid_two=source.readString();
			data.holeScoringUnid_three=source.readString();
			data.holeScoringUnid_four=source.readString();
			return data;
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}
	
	
	/**
	 * The grade getters return the stored text unchanged, which may be null; par and yardage are
	 * text as well, so comparing a grade with par needs parsing first.
	 */
	public String getGrade_four() {
		return grade_four;
	}

	public String getGrade_one() {
		return grade_one;
	}

	public String getGrade_three() {
		return grade_three;
	}

	public String getGrade_two() {
		return grade_two;
	}

	public String getHoleName() {
		return holeName;
	}

	public String getHoleScoringUnid_four() {
		return holeScoringUnid_four;
	}

	public String getHoleScoringUnid_one() {
		return holeScoringUnid_one;
	}

	public String getHoleScoringUnid_three() {
		return holeScoringUnid_three;
	}

	public String getHoleScoringUnid_two() {
		return holeScoringUnid_two;
	}

	public String getVenuesHolePar() {
		return venuesHolePar;
	}

	public String getVenuesHoleUnid() {
		return venuesHoleUnid;
	}

	public String getVenuesHoleYards() {
		return venuesHoleYards;
	}

	/**
	 * Setters accept any string, null included, with no range check against par.
	 */
	public void setGrade_four(String grade_four) {
		this.grade_four = grade_four;
	}

	public void setGrade_one(String grade_one) {
		this.grade_one = grade_one;
	}

	public void setGrade_three(String grade_three) {
		this.grade_three = grade_three;
	}

	public void setGrade_two(String grade_two) {
		this.grade_two = grade_two;
	}

	public void setHoleName(String holeName) {
		this.holeName = holeName;
	}

	public void setHoleScoringUnid_four(String holeScoringUnid_four) {
		this.holeScoringUnid_four = holeScoringUnid_four;
	}

	public void setHoleScoringUnid_one(String holeScoringUnid_one) {
		this.holeScoringUnid_one = holeScoringUnid_one;
	}

	public void setHoleScoringUnid_three(String holeScoringUnid_three) {
		this.holeScoringUnid_three = holeScoringUnid_three;
	}

	public void setHoleScoringUnid_two(String holeScoringUnid_two) {
		this.holeScoringUnid_two = holeScoringUnid_two;
	}

	public void setVenuesHolePar(String venuesHolePar) {
		this.venuesHolePar = venuesHolePar;
	}

	public void setVenuesHoleUnid(String venuesHoleUnid) {
		this.venuesHoleUnid = venuesHoleUnid;
	}

	public void setVenuesHoleYards(String venuesHoleYards) {
		this.venuesHoleYards = venuesHoleYards;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes twelve strings in the order createFromParcel reads them. A null field is written
		// as null and read back as null. flags is unused.
		dest.writeString(this.holeName);
		dest.writeString(this.venuesHolePar);
		dest.writeString(this.venuesHoleUnid);
		dest.writeString(this.venuesHoleYards);
		dest.writeString(this.grade_one);
		dest.writeString(this.grade_two);
		dest.writeString(this.grade_three);
		dest.writeString(this.grade_four);
		dest.writeString(this.holeScoringUnid_one);
		dest.writeString(this.holeScoringUnid_two);
		dest.writeString(this.holeScoringUnid_three);
		dest.writeString(this.holeScoringUnid_four);
	}

}
