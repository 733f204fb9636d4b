/*
 * Display record for one day's weather: date, icon address, conditions, wind and temperature, all
 * plain strings. Unlike Weather_data, which has only getters, every field here has a setter, so a
 * Weather can be filled in field by field, for example from a Weather_data.
 */
package com.ixvetor.jszx.model;

/**
 * 一天的天气（由百度天气的weather_data转换而来）
 */
public class Weather {
	private String date;// 日期，如"周一 03月05日"
	private String pictureUrl;// 天气图标地址
	private String weather;// 天气
	private String wind;// 风力
	private String temperature;// 温度

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
