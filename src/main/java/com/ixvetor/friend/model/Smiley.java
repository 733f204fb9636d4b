/*
 * Pairs the text token that stands for a smiley with the name of its image, and parcels both as
 * two strings. Both the write side and the read side use the order token then image name, and the
 * two sides must stay matched.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Smiley implements Parcelable {

    String replaceText;
    String imgName;

    public static final Parcelable.Creator<Smiley> CREATOR = new Creator<Smiley>() {
        public Smiley[] newArray(int size) {
            return new Smiley[size];
        }

        public Smiley createFromParcel(final Parcel source) {
            final Smiley result = new Smiley();
            result.replaceText = source.readString();
            result.imgName = source.readString();
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(replaceText);
        dest.writeString(imgName);
    }

    public String getImgName() {
        return imgName;
    }

    public String getReplaceText() {
        return replaceText;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setReplaceText(String replaceText) {
        this.replaceText = replaceText;
    }
}
