/*
 * Carries the small and big image addresses of one shared photo so it can be passed between
 * screens as a Parcelable. writeToParcel writes the small image first and the big one second, and
 * CREATOR reads them back in that order. Changing the order on only one side would swap the two
 * fields after unparcelling.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowPhoto implements Parcelable {

    String lifeshareimgSmallImg;
    String lifeshareimgBigImg;

    public static final Parcelable.Creator<ShowPhoto> CREATOR = new Creator<ShowPhoto>() {
        public ShowPhoto[] newArray(int size) {
            return new ShowPhoto[size];
        }

        // Uses the implicit no-argument constructor; a field written as null is read back as null.
        public ShowPhoto createFromParcel(final Parcel source) {
            final ShowPhoto result = new ShowPhoto();
            result.lifeshareimgSmallImg = source.readString();
            result.lifeshareimgBigImg = source.readString();
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lifeshareimgSmallImg);
        dest.writeString(lifeshareimgBigImg);
    }

    public String getLifeshareimgBigImg() {
        return lifeshareimgBigImg;
    }

    public String getLifeshareimgSmallImg() {
        return lifeshareimgSmallImg;
    }

    public void setLifeshareimgBigImg(String lifeshareimgBigImg) {
        this.lifeshareimgBigImg = lifeshareimgBigImg;
    }

    public void setLifeshareimgSmallImg(String lifeshareimgSmallImg) {
        this.lifeshareimgSmallImg = lifeshareimgSmallImg;
    }
}
