/*
 * Holds a set of string values for score categories and counts, plus a player identifier, each
 * reached only through its getter and setter. Nothing is computed or checked here. Because the
 * class does not implement Parcelable, unlike ADImage or Coach, it cannot be placed in an Intent
 * or Bundle as a parcel.
 */
package com.ixvetor.jszx.model;

public class AnalyzeResult {
	/**
	 * Every one of the eleven fields is a String, counts included, so callers must parse numbers
	 * themselves and handle null for any value never set.
	 */
	private String albatross;
	private String birdie;
	private String bogey;
	private String dbogey;
	private String eagle;
	private String gametimes;
	private String holes;
	private String par;
	private String playersGradePlayerUnid;
	private String tbogey;
	private String totalgrade;
	
	public String getAlbatross() {
		return albatross;
	}
	public String getBirdie() {
		return birdie;
	}
	public String getBogey() {
		return bogey;
	}
	public String getDbogey() {
		return dbogey;
	}
	public String getEagle() {
		return eagle;
	}
	public String getGametimes() {
		return gametimes;
	}
	public String getHoles() {
		return holes;
	}
	public String getPar() {
		return par;
	}
	public String getPlayersGradePlayerUnid() {
		return playersGradePlayerUnid;
	}
	public String getTbogey() {
		return tbogey;
	}
	public String getTotalgrade() {
		return totalgrade;
	}
	public void setAlbatross(String albatross) {
		this.albatross = albatross;
	}
	public void setBirdie(String birdie) {
		this.birdie = birdie;
	}
	public void setBogey(String bogey) {
		this.bogey = bogey;
	}
	public void setDbogey(String dbogey) {
		this.dbogey = dbogey;
	}
	public void setEagle(String eagle) {
		this.eagle = eagle;
	}
	public void setGametimes(String gametimes) {
		this.gametimes = gametimes;
	}
	public void setHoles(String holes) {
		this.holes = holes;
	}
	public void setPar(String par) {
		this.par = par;
	}
	public void setPlayersGradePlayerUnid(String playersGradePlayerUnid) {
		this.playersGradePlayerUnid = playersGradePlayerUnid;
	}
	public void setTbogey(String tbogey) {
		this.tbogey = tbogey;
	}
	public void setTotalgrade(String totalgrade) {
		this.totalgrade = totalgrade;
	}
	
	
	
	
}
