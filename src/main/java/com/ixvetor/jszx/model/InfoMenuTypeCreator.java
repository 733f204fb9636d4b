/*
 * Rebuilds InfoMenuType instances from a Parcel on behalf of InfoMenuType.CREATOR.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

class InfoMenuTypeCreator implements Parcelable.Creator<InfoMenuType> {

	@Override
	public InfoMenuType createFromParcel(Parcel source) {
		InfoMenuType informationMenuType = new InfoMenuType();
		informationMenuType.moduletreeUnid = source.readString();
		informationMenuType.moduletreeTitle = source.readString();
		informationMenuType.moduletreeUrl = source.readString();
		informationMenuType.moduletreeMethod = source.readString();
		informationMenuType.moduletreeTagUnid = source.readString();
		informationMenuType.moduletreeRemark = source.readString();
		informationMenuType.moduletreeTypeValue = source.readString();
		return informationMenuType;
	}

	@Override
	public InfoMenuType[] newArray(int size) {
		return new InfoMenuType[size];
	}

}
