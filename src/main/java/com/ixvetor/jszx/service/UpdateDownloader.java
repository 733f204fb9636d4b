/*
 * Downloads the update package on a worker thread and reports the outcome to the main thread
 * through UpdateHandler. run makes sure the cache directory and target file exist, then calls
 * downloadFile. downloadFile streams the HTTP response into the file and refreshes the service's
 * notification with a percentage. run then sends one reused message: what 0 after a positive byte
 * count, or what 1 after any exception. The service's fields (notification, notificationManager,
 * pendingIntent, cacheDir, apkFile, downloadUrl, maxTries) are state shared by both threads.
 */
package com.ixvetor.jszx.service;

import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateDownloader implements Runnable {
	// 在工作线程中发送消息给主线程进行升级下载状态信息提示
	Message message;
	// 接收消息并处理
	private Handler handler;
	final UpdateService service;

	public UpdateDownloader(UpdateService service) {
		this.service = service;
		// The handler binds to the looper of the thread running this constructor, so UpdateHandler
		// runs on that thread. Building the downloader on the main thread is what puts the
		// notification updates there.
		this.handler = new UpdateHandler(this);
		// One message is obtained here and reused: run sets its what and sends it at most once,
		// from either the try block or the catch block.
		this.message = handler.obtainMessage();
	}
	
	/**
	 * 通过HttpURLConnection获取资源文件到本地
	 * 
	 * @param url
	 * @param saveFile
	 * @return 已下载的字节数
	 * @throws Exception
	 */
	private long downloadFile(String url, File saveFile) throws Exception {
		long downloadSize = 0;
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			// 创建URL
			URL target = new URL(url);
			// 通过HttpURLConnection发送请求
			connection = (HttpURLConnection) target.openConnection();
			// 设置头信息
			connection.setRequestProperty("User-Agent", "PacificHttpClient");
			// 设置连接主机超时（单位：毫秒）
			connection.setConnectTimeout(10000);
			// 设置从主机读取数据超时（单位：毫秒）
			connection.setReadTimeout(20000);
			// getContentLength is -1 when the server sends no length. Then fileSize > 0 fails, so
			// no progress notification is posted, though the bytes are still written.
			int fileSize = connection.getContentLength();
			// 获取服务器端返回的处理结果
			int responseCode = connection.getResponseCode();
			// 如果状态码等于404则表示文件不存在
			if (responseCode == 404) {
				// Only a 404 is turned into a failure here. The exception reaches run's catch,
				// which sends what 1.
				throw new Exception("fail!");
			}
			// 创建InputStream对象
			inputStream = connection.getInputStream();
			// 创建OutputStream对象
			fos = new FileOutputStream(saveFile, false);
			byte[] buffer = new byte[4096];
			int length;
			// 上次更新通知时的下载百分比
			int num = 0;
			while ((length = inputStream.read(buffer)) > 0) {
				fos.write(buffer, 0, length);
				// Progress is posted on the first chunk and then each time the percentage minus
				// the maxTries step exceeds num. Example with step 5: post at the first chunk (num
				// becomes 5), then at 11% (11-5=6>5, num 10), then at 16%. The long arithmetic
				// keeps downloadSize*100 from overflowing.
				downloadSize += length;
				// 首次读取，或下载百分比比上次通知多出一个步长以上时更新通知
				if (fileSize > 0 && (num == 0 || (int) (downloadSize * 100 / fileSize) - service.maxTries > num)) {
					// 记录本次通知的进度，进度按步长增加并更新通知进度条
					num = num + service.maxTries;
					// 通过PendingIntent来定义通知的行为
					UpdateService.setLatestEventInfo(service.notification, service,
									service.getResources().getString(R.string.base_is_downloading),
									(int) (downloadSize * 100 / fileSize) + "%",
									service.pendingIntent);
					// Notification id 0 is the same id UpdateHandler uses, so the final success or
					// failure notice replaces this progress one.
					service.notificationManager.notify(0,
							service.notification);
				}
			}
			return downloadSize;
		} finally {
			// 断开连接
			if (connection != null) {
				// Cleanup runs on both the return path and the exception path.
				connection.disconnect();
			}
			// 关闭打开的流
			if (inputStream != null) {
				inputStream.close();
			}
			// 关闭文件流
			if (fos != null) {
				fos.close();
			}
		}
	}

	@Override
	public final void run() {
		// 定义消息
		message.what = 0;
		// what was set to 0 (success) just above; the catch overwrites it with 1.
		try {
			// 判断文件目录是否存在，如果不存在则新建
			if (!service.cacheDir.exists()) {
				service.cacheDir.mkdirs();
			}
			// 判断文件是否存在，如果不存在则新建
			if (!service.apkFile.exists()) {
				// An existing file is kept here, but downloadFile opens it with append false, so
				// its old contents are replaced.
				service.apkFile.createNewFile();
			}
			// 下载文件到路径
			long downLoadFileSize = downloadFile(service.downloadUrl,
					service.apkFile);
			// A zero-byte download sends no message, so no final notification is posted and the
			// service is not stopped from here.
			if (downLoadFileSize > 0) {
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
}
