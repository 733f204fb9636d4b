/*
 * Runs UpdateService against the test server. download builds a start intent with a title resource
 * and the resource URL of a path, and notified polls notification 0 until its text equals the
 * expected string. One test expects a downloaded file and the success notice; the other stops the
 * server first and expects the failure notice.
 */
package com.ixvetor.jszx.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.util.AppPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpdateServiceTest extends ServerSupport {

	private UpdateService download(String path) {
		Intent intent = new Intent(app, UpdateService.class).putExtra("titleId", R.string.app_name)
				.putExtra("URL", AppPrefs.buildResourceUrl(app, path));
		return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
	}

	/**
	 * Returns text once notification id 0 shows exactly that text. A missing notification or any
	 * other text yields null, so waitFor keeps polling.
	 */
	private String notified(UpdateService service, String text) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return waitFor(() -> {
			Notification notification = shadowOf(manager).getNotification(0);
			CharSequence shown = notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT);
			return text.equals(String.valueOf(shown)) ? text : null;
		});
	}

	@Test
	public void downloadsTheApkAndNotifies() {
		UpdateService service = download("download/jszx2.apk");
		notified(service, app.getString(R.string.base_download_success));
		// apkFile is read straight from the service, so it must already hold the downloaded bytes
		// by the time the success notice appears.
		assertTrue(service.apkFile.length() > 0);
	}

	@Test
	public void failedDownloadNotifiesFailure() {
		// Stopping the server before the start makes the download fail, so the failure text is
		// awaited instead of the success text.
		server.stop();
		UpdateService service = download("download/jszx2.apk");
		notified(service, app.getString(R.string.base_download_fail));
	}
}
