/*
 * Runnable that configures the LocationClient held by LocationService, registers a
 * LocationReceiver bound to this starter, then starts the client and requests a fix.
 */
package com.ixvetor.jszx.service;

import android.content.Context;

import com.baidu.location.LocationClientOption;

/**
 * 描述 : 定位的实现类（百度SDK）
 * @ClassName: LocationStarter 
 */
final class LocationStarter implements Runnable {

	Context context;
	final LocationService service;
	
	
	public LocationStarter(LocationService service, Context context) {
		this.service = service;
		this.context = context;
	}

	@Override
	public final void run() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);// 是否打开GPS
		option.setCoorType(""); // 设置返回值的坐标类型。
		// Network positioning is preferred and GPS is off; all options are applied before start(),
		// so the client starts with them.
		option.setPriority(LocationClientOption.NetWorkFirst); // 设置定位优先级
		option.setProdName("JSZXLocation"); // 设置产品线名称
		option.setScanSpan(500);// 设置定时定位的时间间隔。单位ms
		
		service.client.setLocOption(option);
		service.client.registerLocationListener(new LocationReceiver(this));
		service.client.start();
		service.client.requestLocation();
	}

}
