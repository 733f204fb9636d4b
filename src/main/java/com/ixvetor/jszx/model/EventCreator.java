/*
 * Rebuilds Event objects from a Parcel on behalf of Event.CREATOR; the class is package-private,
 * so only code in this package can reach it directly.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

class EventCreator implements Parcelable.Creator<Event> {

	@Override
	public Event createFromParcel(Parcel source) {
		Event event = new Event();
		event.competitionId = source.readString();
		event.competitionName = source.readString();
		event.competitionNameFullSpell = source.readString();
		event.competitionNameSimpleSpell = source.readString();
		event.competitionNumbers = source.readString();
		event.completeApplyNum = source.readString();
		event.competitionExplain = source.readString();
		event.competitionTime = source.readString();
		event.proceedStatus = source.readString();
		event.completeImage = source.readString();
		event.venuesName = source.readString();
		event.venuesNameFullSpell = source.readString();
		event.venuesNameSimpleSpell = source.readString();
		event.merchantId = source.readString();
		event.companyName = source.readString();
		return event;
	}

	@Override
	public Event[] newArray(int size) {
		return new Event[size];
	}

}
