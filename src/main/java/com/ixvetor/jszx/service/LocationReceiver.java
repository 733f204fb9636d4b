/*
 * Handles each fix from the Baidu location client. It skips null fixes and saves the latest
 * coordinates as a "location=lat,lng" string under key "location" in the private "locationMsg"
 * preferences. It also increments the static LocationService.locationCount, which every receiver
 * shares.
 */
package com.ixvetor.jszx.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixvetor.jszx.util.LogConfig;

/**
 * 描述 : 定位的接收类
 * @ClassName: LocationReceiver 
 */
final class LocationReceiver implements BDLocationListener {

	final LocationStarter starter;

	LocationReceiver(LocationStarter starter) {
		this.starter = starter;
	}
	
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix returns before the preferences or the counter change.
		if (location == null)	{
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		// 获取定位时间
		sb.append("Time : ");
		sb.append(location.getTime());
		// 获取定位类型、定位错误返回码
		sb.append("\nError code : ");
		sb.append(location.getLocType());
		// 获取纬度,辅助用
		sb.append("\nLatitude : ");
		sb.append(location.getLatitude());
		// 获取经度,辅助用
		sb.append("\nLontitude : ");
		sb.append(location.getLongitude());
		// 获取定位精准度
		sb.append("\nRadius : ");
		sb.append(location.getRadius());
		
		// 坐标信息
		String position = "location=" + String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
		// For latitude 31.5 and longitude 120.3 this stores "location=31.5,120.3"; each fix
		// overwrites the one before.
		SharedPreferences preference = starter.service.getSharedPreferences("locationMsg", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("location", position);
		// commit writes synchronously, so the value is saved before the callback goes on.
		editor.commit();
		
		// Only network-type fixes get an address appended.
		if (location.getLocType() == BDLocation.TypeNetWorkLocation){
			sb.append("");
			// 位置的描述保留
			sb.append("\nAddress : ");
			sb.append(location.getAddrStr());
		} 
		sb.append("");
		LocationService.locationCount += 1;
		sb.append("" + String.valueOf(LocationService.locationCount));

		LogConfig.rotateLogs();

	}

	@Override
	public void onReceivePoi(BDLocation arg0) {
	}

}
