/*
 * Holder for one weather_data item: five string fields with getters only. Nothing in the class
 * sets them, so they stay null until filled by writing the fields directly.
 */
package com.ixvetor.jszx.model;

/**
 * 百度天气接口返回的weather_data中的一项，字段名与JSON的键相同
 */
public class Weather_data {
	private String date;
	private String dayPictureUrl;
	private String weather;
	private String wind;
	private String temperature;

	public String getDate() {
		return date;
	}

	public String getDayPictureUrl() {
		return dayPictureUrl;
	}

	public String getWeather() {
		return weather;
	}

	public String getWind() {
		return wind;
	}

	public String getTemperature() {
		return temperature;
	}
}
