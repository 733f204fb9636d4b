/*
 * Turns the downloader's result code into the final notification. On what 0 it builds an
 * ACTION_VIEW install intent for the downloaded APK and makes it the notification's tap action,
 * with sound and auto-cancel. It then posts the notification and stops the service. On what 1 it
 * posts a failure notice that reuses the existing pendingIntent and leaves the service running.
 * Any other code only stops the service.
 */
package com.ixvetor.jszx.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.R;

final class UpdateHandler extends Handler {
	final UpdateDownloader owner;
	
	UpdateHandler(UpdateDownloader owner) {
		this.owner = owner; 
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 点击安装PendingIntent
			Uri uri = Uri.fromFile(owner.service.apkFile);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Storing the new PendingIntent on the service means tapping the notification opens
			// the package installer for the saved file.
			owner.service.pendingIntent = PendingIntent.getActivity(
					owner.service, 0, installIntent, 0);
			// 下载完成后通知，点击通知进入安装界面
			owner.service.notification.defaults = Notification.DEFAULT_SOUND;
			owner.service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			UpdateService.setLatestEventInfo(owner.service.notification, owner.service,
					owner.service.getResources().getString(owner.service.titleId),
					owner.service.getResources().getString(
							R.string.base_download_success),
					owner.service.pendingIntent);
			// Id 0 overwrites the progress notification posted during the download.
			owner.service.notificationManager.notify(0, owner.service.notification);
			owner.service.stopService(owner.service.intent);
			break;
		case 1:
			// 下载失败
			owner.service.notification.flags = Notification.FLAG_AUTO_CANCEL;
			UpdateService.setLatestEventInfo(owner.service.notification, 
					owner.service,
					owner.service.getResources().getString(owner.service.titleId),
					owner.service.getResources().getString(R.string.base_download_fail),
					owner.service.pendingIntent);
			// The failure branch does not call stopService.
			owner.service.notificationManager.notify(0, owner.service.notification);
			break;
		default:
			owner.service.stopService(owner.service.intent);
			break;
		}
	}
}
