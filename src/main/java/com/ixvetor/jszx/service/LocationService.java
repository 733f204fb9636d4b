/*
 * Unbound service that creates a Baidu LocationClient on the application context. It then posts a
 * LocationStarter to its own thread's handler so the start runs after onCreate returns. onBind
 * returns null, so the service can only be started, never bound.
 */
package com.ixvetor.jszx.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.LocationClient;

/**
 * 描述 : 定位服务，启动百度定位，位置由 LocationReceiver 保存
 * @ClassName: LocationService
 */
public class LocationService extends Service {
	// 收到定位的次数
	static int locationCount = 0;
	LocationClient client;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		client = new LocationClient(getApplicationContext());
		new Handler().post(new LocationStarter(this, getApplicationContext()));
	}
}
