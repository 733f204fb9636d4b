/*
 * City record with an ID and a name that can be carried in a Parcel, for example as an Intent
 * extra. writeToParcel writes the ID and then the name, and CREATOR reads them back in that same
 * order; the two must change together or the fields would swap.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市
 */
public class City implements Parcelable {
	// 城市ID
	private String cityId;
	// 城市名称
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityId);
		dest.writeString(cityName);
	}

	public static final Creator<City> CREATOR = new Creator<City>() {
		@Override
		public City createFromParcel(Parcel source) {
			// The fields are set directly, since the class has no setters and only the implicit
			// no-argument constructor.
			City city = new City();
			city.cityId = source.readString();
			city.cityName = source.readString();
			return city;
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};
}
