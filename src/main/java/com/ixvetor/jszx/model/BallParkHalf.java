/*
 * Holds five strings describing one venue item: its own identifier, a name, the owning venue id, a
 * clubs value and a sort value. It passes them between Android components as a Parcel.
 * writeToParcel writes the five strings in declaration order, and CREATOR reads them back in that
 * same order into a new instance.
 */
package com.ixvetor.jszx.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The annotation only silences Android lint's ParcelCreator check. At run time the framework
 * rebuilds instances through the CREATOR field below.
 */
@SuppressLint("ParcelCreator")
public class BallParkHalf implements Parcelable {
	String venuesItemUnid;
	String venuesItemName;
	String golfvenuesId;
	String venuesItemClubss;
	String venuesItemSort;

	public String getGolfvenuesId() {
		return golfvenuesId;
	}

	public String getVenuesItemClubss() {
		return venuesItemClubss;
	}

	public String getVenuesItemName() {
		return venuesItemName;
	}

	public String getVenuesItemSort() {
		return venuesItemSort;
	}

	public String getVenuesItemUnid() {
		return venuesItemUnid;
	}

	public void setGolfvenuesId(String golfvenuesId) {
		this.golfvenuesId = golfvenuesId;
	}

	public void setVenuesItemClubss(String venuesItemClubss) {
		this.venuesItemClubss = venuesItemClubss;
	}

	public void setVenuesItemName(String venuesItemName) {
		this.venuesItemName = venuesItemName;
	}

	public void setVenuesItemSort(String venuesItemSort) {
		this.venuesItemSort = venuesItemSort;
	}

	public void setVenuesItemUnid(String venuesItemUnid) {
		this.venuesItemUnid = venuesItemUnid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(venuesItemUnid);
		parcel.writeString(venuesItemName);
		parcel.writeString(golfvenuesId);
		parcel.writeString(venuesItemClubss);
		// venuesItemSort is held as text, so any numeric ordering has to parse it first; compared
		// as strings, "10" sorts before "9".
		parcel.writeString(venuesItemSort);
	}

	public static final Creator<BallParkHalf> CREATOR = new Creator<BallParkHalf>() {
		public BallParkHalf createFromParcel(Parcel source) {
			BallParkHalf ballParkHalf = new BallParkHalf();
			ballParkHalf.venuesItemUnid = source.readString();
			ballParkHalf.venuesItemName = source.readString();
			ballParkHalf.golfvenuesId = source.readString();
			ballParkHalf.venuesItemClubss = source.readString();
			ballParkHalf.venuesItemSort = source.readString();
			return ballParkHalf;
		}

		public BallParkHalf[] newArray(int size) {
			return new BallParkHalf[size];
		}
	};
}
