/*
 * Reduced player profile of six member fields that can be passed between Android components
 * through a Parcel. writeToParcel writes id, account, name, sex, big image and small image in that
 * order, and CREATOR.createFromParcel reads them back in the same order into a new instance, so
 * both lists must change together. Getters and setters do no checks.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 球手
 */
public class Playsers implements Parcelable {

    /**
     * No defaults are set, so every field starts null on a new instance and stays null after a
     * parcel round trip unless a setter gave it a value.
     */
    String memberId;
    String memberAccountNum;
    String memberName;
    String memberSex;
    String memberBigImg;
    String memberSmallImg;

    /**
     * Retrieve the current {@link com.ixvetor.jszx.model.Playsers}.
     */
    public static final Parcelable.Creator<Playsers> CREATOR = new Parcelable.Creator<Playsers>() {

        @Override
        public Playsers createFromParcel(Parcel source) {
            // Six reads match the six writes; swapping two of them, for instance the memberName
            // and memberSex reads, would silently exchange those values.
            Playsers mem = new Playsers();
            mem.memberId = source.readString();
            mem.memberAccountNum = source.readString();
            mem.memberName = source.readString();
            mem.memberSex = source.readString();
            mem.memberBigImg = source.readString();
            mem.memberSmallImg = source.readString();
            return mem;
        }

        @Override
        public Playsers[] newArray(int size) {
            return new Playsers[size];
        }

    };

    @Override
    public int describeContents() {
        // Zero because only strings are flattened.
        return 0;
    }

    public String getMemberAccountNum() {
        return memberAccountNum;
    }

    public String getMemberBigImg() {
        return memberBigImg;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public String getMemberSmallImg() {
        return memberSmallImg;
    }

    public void setMemberAccountNum(String memberAccountNum) {
        this.memberAccountNum = memberAccountNum;
    }

    public void setMemberBigImg(String memberBigImg) {
        this.memberBigImg = memberBigImg;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public void setMemberSmallImg(String memberSmallImg) {
        this.memberSmallImg = memberSmallImg;
    }

    /**
     * Save the current {@link com.ixvetor.jszx.model.Playsers}.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored; the output depends only on the six fields.
        parcel.writeString(memberId);
        parcel.writeString(memberAccountNum);
        parcel.writeString(memberName);
        parcel.writeString(memberSex);
        parcel.writeString(memberBigImg);
        parcel.writeString(memberSmallImg);
    }
}
