/*
 * Rebuilds a Venues from a Parcel for Venues.CREATOR by creating an empty instance and filling its
 * 18 fields through the setters, in the exact order writeToParcel wrote them. newArray makes typed
 * arrays.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 球场
 * 
 */
class VenuesCreator implements Parcelable.Creator<Venues> {

	@Override
	public Venues createFromParcel(Parcel source) {
		// The reads are positional and must match writeToParcel. The last two reads replace the
		// empty-string defaults of the price fields, so a null written for either price becomes
		// null here.
		Venues venues = new Venues();
		venues.setVenuesId(source.readString());
		venues.setVenuesName(source.readString());
		venues.setVenuesNameFullSpell(source.readString());
		venues.setVenuesNameSimpleSpell(source.readString());
		venues.setCityId(source.readString());
		venues.setCityName(source.readString());
		venues.setCityNameFullSpell(source.readString());
		venues.setCityNameSimpleSpell(source.readString());
		venues.setVenuesAddress(source.readString());
		venues.setVenuesImage(source.readString());
		venues.setCodeNum(source.readString());
		venues.setBar(source.readString());
		venues.setHole(source.readString());
		venues.setMinPrice(source.readString());
		venues.setVenuesAnnouncement(source.readString());
		venues.setVenuesIntroduction(source.readString());
		venues.setVenuesPrice(source.readString());
		venues.setVenuesPayPrice(source.readString());
		return venues;
	}

	@Override
	public Venues[] newArray(int size) {
		return new Venues[size];
	}

}
