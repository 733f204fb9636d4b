/*
 * Loads weather for the detail screen and then shows the venue or driving range details. A
 * successful reply is parsed with fastjson, its weather_data entries are copied into Weather
 * objects appended to weatherList, and the grid adapter is rebuilt; onFinish then picks the detail
 * loader by detailsType.
 */
package com.ixvetor.jszx.activity.reservation;

import com.alibaba.fastjson.JSON;
import com.ixvetor.jszx.adapter.WeatherAdapter;
import com.ixvetor.jszx.model.Weather;
import com.ixvetor.jszx.model.Weather_data;
import com.ixvetor.jszx.util.MiscUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

final class WeatherResponseHandler extends AsyncHttpResponseHandler {
	final ReservationInfoActivity activity;

	WeatherResponseHandler(ReservationInfoActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {

		// Decoded with the platform default charset.
		String result = new String(response);

		if (!MiscUtil.isBlank(result)) {
			Map<String, Object> resultMap = (Map<String, Object>) JSON.parse(result);

			if (String.valueOf(resultMap.get("status")).equals("success")) {
				String s = String.valueOf(resultMap.get("results"));
				// Drops the first and last characters of the text form of results, so the rest is
				// parsed as one map.
				s = s.substring(1, s.length() - 1);
				resultMap = (Map<String, Object>) JSON.parse(s);
				List<Weather_data> weatherData_List = new ArrayList<Weather_data>();
				s = String.valueOf(resultMap.get("weather_data"));
				MiscUtil.parseJsonList(s, Weather_data.class, weatherData_List);
				for (Weather_data weatherData : weatherData_List) {
					Weather weather = new Weather();
					weather.setDate(weatherData.getDate());
					weather.setPictureUrl(weatherData.getDayPictureUrl());
					weather.setTemperature(weatherData.getTemperature());
					weather.setWeather(weatherData.getWeather());
					weather.setWind(weatherData.getWind());
					// weatherList is not cleared here, so each load appends to what is already in
					// the list.
					activity.weatherList.add(weather);
				}
			}
			// The adapter is rebuilt for any non-blank reply, even one whose status is not
			// success.
			activity.adapter = new WeatherAdapter(activity, activity.weatherList);
			activity.gridView.setAdapter(activity.adapter);

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {}

	@Override
	public void onStart() {}

	@Override
	public void onFinish() {
		
		// The library calls onFinish after either onSuccess or onFailure, so the details are shown
		// even when the weather request fails.
		if (activity.detailsType.equals("OEDER_BALLPARK"))
			ReservationInfoActivity.showVenuesInfo(activity); // 加载球馆详情
		else if (activity.detailsType.equals("DRIVING_RANGE"))
			ReservationInfoActivity.showDrivingRangeInfo(activity); // 加载打击区详情
	}
}
