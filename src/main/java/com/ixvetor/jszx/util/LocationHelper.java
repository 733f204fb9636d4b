/*
 * Starts location tracking. start stores the caller's context and handler in static fields that
 * BaiduLocationListener and ReverseGeocodeTask read later. It then stops any running client and
 * starts a fresh one with a new listener. City results reach the handler as messages from the
 * reverse-geocode task.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvetor.jszx.common.AppConstants;

public final class LocationHelper implements AppConstants {

	static Context context = null;
	static Handler handler = null;
	private static LocationClient mLocationClient = null;
	
	//百度定位方法
	public static void start(Context appContext, Handler appHandler) {

		int locateMode = 1;
		context = appContext;
		handler = appHandler;

		// Without a network, GPS is turned on and the priority stays 1; with a network, the
		// priority becomes 2 and GPS stays off.
		boolean isHighPower;
		if (!NetworkUtil.isNetworkAvailable(appContext)) {
			isHighPower = true;
		} else {
			locateMode = 2;
			isHighPower = false;
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(appContext);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(isHighPower);// 无网络时打开gps
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setPriority(locateMode);// 设置定位优先级
		option.setProdName("JSZXLocation");// 设置产品名称
		// Each call stops the previous client and builds a new one that asks for fixes every 500 ms.
		option.setScanSpan(500);// 设置定时定位的时间间隔。单位ms
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new BaiduLocationListener());
		mLocationClient.start(); // 开始定位
		mLocationClient.requestLocation();
	}
}
