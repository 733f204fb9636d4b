/*
 * Holds one chosen venue slot for a booking as three strings; playTime and venuesId start null,
 * while venuesMoney starts as an empty string.
 */
package com.ixvetor.jszx.model;

/**
 * 预定订场时选择场地信息 
 *
 */
public class ReservationPrice {
	private String playTime;//预约时间
	private String venuesId;//预约场地ID
	private String venuesMoney="";//场地体验价格
	public String getPlayTime() {
		return playTime;
	}
	public String getVenuesId() {
		return venuesId;
	}
	public String getVenuesMoney() {
		return venuesMoney;
	}
	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}
	public void setVenuesId(String venuesId) {
		this.venuesId = venuesId;
	}
	public void setVenuesMoney(String venuesMoney) {
		this.venuesMoney = venuesMoney;
	}
}
