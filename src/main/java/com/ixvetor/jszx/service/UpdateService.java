/*
 * Service that handles each non-null start intent. It reads a title string resource id and a
 * download URL, then derives the apk file path under the storage path and the application's
 * project folder. It posts notification 0 with that title and "0%", which opens NewAppHomeActity
 * when tapped, and starts an UpdateDownloader thread that is given this service. The values stay
 * in fields on the service instance.
 */
package com.ixvetor.jszx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.NewAppHomeActity;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.StorageUtil;

import java.io.File;

public class UpdateService extends Service {
	int maxTries = 5;
	// 新apk标题
	int titleId = 0;
	// 缓存路径
	File cacheDir = null;

	// 新apk文件
	File apkFile = null;
	// 新版本apk下载地址
	String downloadUrl;
	// 消息通知栏
	NotificationManager notificationManager = null;

	Notification notification = null;

	Intent intent = null;

	PendingIntent pendingIntent = null;

	// 设置通知的标题、内容和点击行为（Notification.setLatestEventInfo 自 API 23 起已移除）
	static void setLatestEventInfo(Notification notification, Context context, CharSequence title, CharSequence text, PendingIntent intent) {
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		notification.contentIntent = intent;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent skips all setup, so no notification is posted and no download starts.
		if (intent == null) {
			return super.onStartCommand(intent, Service.START_REDELIVER_INTENT,
					startId);
		}
		// 初始化必备变量
		titleId = intent.getIntExtra("titleId", 0);
		downloadUrl = intent.getStringExtra("URL");
		String sdcPath = StorageUtil.getStoragePath();
		if (sdcPath != null) {
			String projectFile = ((MyApplication) this.getApplicationContext())
					.getProjectFile();
			// With storage path /s, project folder p and title App, apkFile is /s/p/App.apk. If
			// the storage path is null, cacheDir and apkFile keep their earlier values.
			cacheDir = new File(sdcPath + "/" + projectFile);
			apkFile = new File(cacheDir.getPath(), this.getResources()
					.getString(titleId) + ".apk");
		}
		LogConfig.clearLogs();

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notification = new Notification();
		this.intent = new Intent(this, NewAppHomeActity.class);
		pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);
		notification.icon = R.drawable.app_icon_msg;
		notification.tickerText = this.getResources().getString(
				R.string.download_notice);
		setLatestEventInfo(notification, this, this.getResources().getString(
				titleId), "0%", pendingIntent);
		// Id 0 lets a later notify with the same id replace this entry.
		notificationManager.notify(0, notification);
		new Thread(new UpdateDownloader(UpdateService.this)).start();
		return super.onStartCommand(intent, Service.START_REDELIVER_INTENT,
				startId);
	}

}
