/*
 * Parcelable summary of one scoring record: its id, date, course id and name, game mode, total
 * par, remark, and related template and player data, all as Strings. writeToParcel writes the
 * twelve fields in declaration order, and HistoryScroingCreator, published as CREATOR, reads them
 * back in the same order into a fresh instance. The field order in both places must therefore
 * change together. Fields are package-private so that creator can assign them directly.
 */
package com.ixvetor.jszx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryScroing implements Parcelable {
	// 计分统计id
	String playerScoringUnid;
	// 游戏日期
	String playerScoringDate;
	// 球场id
	String golfvenuesId;
	// 球场名字
	String venuesName;
	// 游戏模式(洞洞,比杆)
	String playerScoringGameMode;
	//总标准杆
	String playerScoringTotalPar;
	// 备注
	String playerScoringRemark;
	// 转发权利
	String plays;
	// 球场模版的unid[note_!ignore]
	String venuesItemUnid;
	// 球洞模版信息[note_!ignore]
	String holes;
	// 计分先手[note_!ignore]
	String players;
	// 计分标识符[note_!ignore]
	String playerScoringUrl;

	/**
	 * Returns 0 because only strings go into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order of these writes is the contract with HistoryScroingCreator: each read there takes
	 * the next string, so inserting a field here alone would shift every later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(playerScoringUnid);
		dest.writeString(playerScoringDate);
		dest.writeString(golfvenuesId);
		dest.writeString(venuesName);
		dest.writeString(playerScoringGameMode);
		dest.writeString(playerScoringTotalPar);
		dest.writeString(playerScoringRemark);
		dest.writeString(plays);
		dest.writeString(venuesItemUnid);
		dest.writeString(holes);
		dest.writeString(players);
		dest.writeString(playerScoringUrl);
	}

	/**
	 * This must stay a public static final field named CREATOR for Android's unparceling to find
	 * it.
	 */
	public static final Creator<HistoryScroing> CREATOR = new HistoryScroingCreator();

	public String getPlayerScoringUnid() {
		return playerScoringUnid;
	}

	public String getPlayerScoringDate() {
		return playerScoringDate;
	}

	public String getGolfvenuesId() {
		return golfvenuesId;
	}

	public String getVenuesName() {
		return venuesName;
	}

	public String getPlayerScoringGameMode() {
		return playerScoringGameMode;
	}

	/**
	 * Total par is text, so a caller must parse it before adding or comparing it numerically.
	 */
	public String getPlayerScoringTotalPar() {
		return playerScoringTotalPar;
	}

	public String getPlayerScoringRemark() {
		return playerScoringRemark;
	}

	public String getPlays() {
		return plays;
	}

	public String getVenuesItemUnid() {
		return venuesItemUnid;
	}

	/**
	 * Both holes and players are held as a single String each; this class never parses them, so
	 * callers decode any structure they hold.
	 */
	public String getHoles() {
		return holes;
	}

	public String getPlayers() {
		return players;
	}

	public String getPlayerScoringUrl() {
		return playerScoringUrl;
	}

	public void setPlayerScoringUnid(String playerScoringUnid) {
		this.playerScoringUnid = playerScoringUnid;
	}

	public void setPlayerScoringDate(String playerScoringDate) {
		this.playerScoringDate = playerScoringDate;
	}

	public void setGolfvenuesId(String golfvenuesId) {
		this.golfvenuesId = golfvenuesId;
	}

	public void setVenuesName(String venuesName) {
		this.venuesName = venuesName;
	}

	public void setPlayerScoringGameMode(String playerScoringGameMode) {
		this.playerScoringGameMode = playerScoringGameMode;
	}

	public void setPlayerScoringTotalPar(String playerScoringTotalPar) {
		this.playerScoringTotalPar = playerScoringTotalPar;
	}

	public void setPlayerScoringRemark(String playerScoringRemark) {
		this.playerScoringRemark = playerScoringRemark;
	}

	public void setPlays(String plays) {
		this.plays = plays;
	}

	public void setVenuesItemUnid(String venuesItemUnid) {
		this.venuesItemUnid = venuesItemUnid;
	}

	public void setHoles(String holes) {
		this.holes = holes;
	}

	public void setPlayers(String players) {
		this.players = players;
	}

	public void setPlayerScoringUrl(String playerScoringUrl) {
		this.playerScoringUrl = playerScoringUrl;
	}

}
