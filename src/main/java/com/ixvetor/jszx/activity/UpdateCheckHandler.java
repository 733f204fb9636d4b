/*
 * Handles the result of the version check on the welcome screen. On success it compares each entry
 * of AppWecome.appVersions with the installed versionCode. For a newer entry it either calls
 * downloadByAndroid or deletes a leftover APK and asks the user through an update dialog. For an
 * older or equal entry it deletes the leftover APK, shows the no-update text and enters the app
 * after one second. Any other result code also enters the app after one second.
 */
package com.ixvetor.jszx.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.AppVer;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

import java.io.File;

final class UpdateCheckHandler extends ResultHandler {
	
	   final AppWecome outerWecome;

	    /**
	     * Creates a new instance of this class.
	     * 
	     * @param wecome
	     *            The welcome activity that owns this handler.
	     * @param activity
	     *            The activity to update.
	     */
	    public UpdateCheckHandler(final AppWecome wecome, final Activity activity) {
	        super(activity);
	        outerWecome = wecome;
	    }

		@Override
	    public final void handleMessage(final Message msg) {
	        super.handleMessage(msg);

	        switch (ResultCode.fromCode(msg.what)) {
	            case SERVICE_SUCCESS:
	            	// Each entry overwrites extraInfo, so the last entry's path is kept. If the
	            	// list is empty, the app is entered after one second.
	            	for (final AppVer ver : AppWecome.appVersions) {
	            		// getVerCode must hold a decimal integer; otherwise parseInt throws
	            		// NumberFormatException.
	            		final int verCode = Integer.parseInt(ver.getVerCode());
	            		outerWecome.extraInfo = ver.getPath();
	            		// For example, "5" parsed against an installed 4 counts as newer, while
	            		// equal codes do not.
	            		if (verCode > outerWecome.versionCode) {
	            			// When the APK file exists, a stored downloadId leads to
	            			// downloadByAndroid instead of the dialog; without a downloadId the
	            			// file is deleted first.
	            			if (new File(MyApplication.apkPath).exists()) {
	            				if (MyApplication.sharedPreferences.contains("downloadId")) {
	            					outerWecome.downloadByAndroid();
	            				}
	            				else {
	            					if (MyApplication.apkPath != null && new File(MyApplication.apkPath).exists() && new File(MyApplication.apkPath).isFile()) {
	    			   					final File fileApk = new File(MyApplication.apkPath);     // 定义以上定义路径的 File 文件
	    			   					fileApk.delete();     // 删除无作用的apk
	    			   				}
	            					AppHelper.showAlertDialog(outerWecome, R.string.app_aler_updating_message, new UpdateDialogClickListener(outerWecome));
	            				}
	            			}
	            			else {
	            				AppHelper.showAlertDialog(outerWecome, R.string.app_aler_updating_message, new UpdateDialogClickListener(outerWecome));
	            			}
	            		}
	            		else {
	            			if (MyApplication.apkPath != null && new File(MyApplication.apkPath).exists() && new File(MyApplication.apkPath).isFile()) {
				   					final File fileApk = new File(MyApplication.apkPath);     // 定义以上定义路径的 File 文件
				   					fileApk.delete();     // 删除无作用的apk
				   			}
	            			outerWecome.statusText.setText(R.string.app_msg_no_updating);
	            			// The no-update text stays on screen for one second before enterApp
	            			// runs.
	            			new Handler().postDelayed(new UpdateDelayRunnable(this), 1000);
	            		}
	            	}
	            	if (AppWecome.appVersions.isEmpty()) {
	            		new Handler().postDelayed(new UpdateDelayRunnable(this), 1000);
	            	}
	                break;
				default:
					new Handler().postDelayed(new RetryDelayRunnable(this), 1000);
			    break;
	        }
	    }
	}
