/*
 * Rebuilds HistoryScroing instances from a Parcel on behalf of HistoryScroing.CREATOR.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

class HistoryScroingCreator implements Parcelable.Creator<HistoryScroing> {

	@Override
	public HistoryScroing createFromParcel(Parcel source) {

		HistoryScroing hs = new HistoryScroing();
		hs.playerScoringUnid = source.readString();
		hs.playerScoringDate = source.readString();
		hs.golfvenuesId = source.readString();
		hs.venuesName = source.readString();
		hs.playerScoringGameMode = source.readString();
		hs.playerScoringTotalPar = source.readString();
		hs.playerScoringRemark = source.readString();
		hs.plays = source.readString();
		hs.venuesItemUnid = source.readString();
		hs.holes = source.readString();
		hs.players = source.readString();
		hs.playerScoringUrl = source.readString();
		return hs;
	}

	@Override
	public HistoryScroing[] newArray(int size) {
		return new HistoryScroing[size];
	}

}
