/*
 * Runs the startup screen: it starts the location service, logs a saved member in again in the
 * background, and asks the server for version info. WecomeMessageHandler and UpdateCheckHandler
 * receive those results. startUpdate hands a download URL to UpdateService. downloadByAndroid
 * installs a finished system download, then calls enterApp, which opens the home screen and
 * finishes this activity.
 */
package com.ixvetor.jszx.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.AppVer;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.service.LocationService;
import com.ixvetor.jszx.service.UpdateService;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 欢迎界面：检查版本更新，自动登录已保存的会员，然后进入首页
 */
public class AppWecome extends BaseNoTitleActivity implements AppConstants {
	// 状态提示
	TextView statusText;
	// 新版本下载路径
	String extraInfo;
	// 当前版本号
	int versionCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wecome);
		statusText = (TextView) findViewById(R.id.tv_wecome_status);
		statusText.setText(R.string.check_vesion);
		versionCode = AppHelper.getVersionCode(this);
		// 启动定位
		startService(new Intent(this, LocationService.class));

		// 自动登录已保存的会员
		Member member = AppHelper.loadMember(this);
		// Login is sent only when both account and password are non-blank; the saved session code
		// becomes the token before the request returns.
		if (!MiscUtil.isBlank(member.getMemberAccountNum()) && !MiscUtil.isBlank(member.getMemberPassword())) {
			MyApplication app = (MyApplication) getApplicationContext();
			app.setMember(member);
			app.setUserToken(member.getSessionCode());
			// Parameters are joined with #!#: account, then password, then the device model.
			String params = member.getMemberAccountNum() + "#!#" + member.getMemberPassword() + "#!#" + Build.MODEL;
			new ServiceRequestTask(this, "MemberService", "login", params, new WecomeMessageHandler(this, this)).start();
		}

		// 检查版本
		new ServiceListThread<AppVer>(this, "VersionInfo", "getVersion4Android", (String) null,
				new UpdateCheckHandler(this, this), AppVer.class, appVersions).start();
	}

	/**
	 * 启动更新服务下载新版本
	 */
	final void startUpdate(String url) {
		Intent intent = new Intent(this, UpdateService.class);
		intent.putExtra("titleId", R.string.app_name);
		intent.putExtra("URL", url);
		startService(intent);
	}

	/**
	 * 系统下载管理器已下载安装包时安装，然后进入首页
	 */
	final void downloadByAndroid() {
		DownloadManager.Query query = new DownloadManager.Query();
		// The download id saved in shared preferences selects the row; when no id was saved, the
		// filter uses 0.
		query.setFilterById(MyApplication.sharedPreferences.getLong("downloadId", 0L));
		Cursor cursor = MyApplication.downloadManager.query(query);
		// Installation runs only when the row exists and its status is successful; in every case
		// the cursor is closed and the home screen opened.
		if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
			AppHelper.installApk(this, MyApplication.apkPath);
		}
		cursor.close();
		enterApp();
	}

	/**
	 * 进入首页
	 */
	final void enterApp() {
		startActivity(new Intent(this, NewAppHomeActity.class));
		finish();
	}
}
