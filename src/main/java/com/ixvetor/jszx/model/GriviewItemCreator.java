/*
 * Rebuilds GriviewItem instances from a Parcel on behalf of GriviewItem.CREATOR.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

class GriviewItemCreator implements Parcelable.Creator<GriviewItem> {

	@Override
	public GriviewItem createFromParcel(Parcel source) {
		GriviewItem griviewItem = new GriviewItem();
		griviewItem.id = source.readString();
		griviewItem.name = source.readString();
		griviewItem.image = source.readString();
		griviewItem.type = source.readString();
		griviewItem.merchantTypeId = source.readString();
		griviewItem.merchantTypeName = source.readString();
		griviewItem.merchantTypeImage = source.readString();
		griviewItem.merchantTypeTemplate = source.readString();
		griviewItem.merchantId = source.readString();
		griviewItem.companyName = source.readString();
		griviewItem.smallImage = source.readString();
		griviewItem.bigImage = source.readString();
		griviewItem.companyContent = source.readString();
		griviewItem.companyAddress = source.readString();
		griviewItem.companyTelephone = source.readString();
		griviewItem.pinyin = source.readString();
		griviewItem.attention = source.readString();
		griviewItem.merchantWechat = source.readString();
		griviewItem.sortLetters = source.readString();
		return griviewItem;
	}

	@Override
	public GriviewItem[] newArray(int size) {
		return new GriviewItem[size];
	}

}
