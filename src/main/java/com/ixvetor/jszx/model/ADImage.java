/*
 * Carries two image URLs as strings and lets them cross Android component boundaries by flattening
 * them into a Parcel and rebuilding them through CREATOR.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ADImage implements Parcelable {
	String adImageUrl;
	String giftPhotoUrl;

	public String getAdImageUrl() {
		return adImageUrl;
	}

	public String getGiftPhotoUrl() {
		return giftPhotoUrl;
	}

	public void setAdImageUrl(String adImageUrl) {
		this.adImageUrl = adImageUrl;
	}

	public void setGiftPhotoUrl(String giftPhotoUrl) {
		this.giftPhotoUrl = giftPhotoUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// adImageUrl goes first and createFromParcel reads it first; the parcel holds the two
		// strings with nothing to tell them apart, so swapping the order on one side only would
		// swap the URLs.
		parcel.writeString(adImageUrl);
		parcel.writeString(giftPhotoUrl);
	}

	public static final Creator<ADImage> CREATOR = new Creator<ADImage>() {
		public ADImage createFromParcel(Parcel source) {
			ADImage adImage = new ADImage();
			adImage.adImageUrl = source.readString();
			adImage.giftPhotoUrl = source.readString();
			return adImage;
		}

		public ADImage[] newArray(int size) {
			return new ADImage[size];
		}
	};
}
