/*
 * Acts on the answer to an app version check started from MyselfMainFragment. It dismisses the
 * fragment's progress dialog first. On success it walks every entry in
 * MyselfMainFragment.appVersions and compares its numeric code with the fragment's versionCode. On
 * any other result it shows the update error toast.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.AppVer;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

import java.io.File;

final class UpdateCheckHandler extends ResultHandler {

	final MyselfMainFragment fragment;

	public UpdateCheckHandler(MyselfMainFragment fragment, Activity with) {
		super(with);
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		fragment.progressDialog.dismiss();
		final ResultCode resultCode = ResultCode.fromCode(msg.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			for (AppVer appVer : MyselfMainFragment.appVersions) {
				int version = Integer.parseInt(appVer.getVerCode());
				// Set before the comparison on each pass, so after the loop updateUrl holds the
				// path of the last listed version.
				fragment.updateUrl = appVer.getPath();
				// Example: with versionCode 5, a verCode of "6" takes the update branch, while "5"
				// shows the already-latest toast.
				if (version > fragment.versionCode) {

					// 先检查有没有下载好的安装包
					final File apkFile = new File(MyApplication.apkPath);
					if (apkFile.exists()) {

						if (MyApplication.sharedPreferences
								.contains("downloadId")) {
							MyselfMainFragment.checkDownloadStatus(fragment);

						}
					} else {

						AppHelper.showAlertDialog(fragment.getActivity(),
								R.string.remove_apk_download,
								new ConfirmRemoveListener(fragment));
					}

				} else {
					Toast.makeText(
							fragment.getActivity(),
							fragment.getActivity().getString(
									R.string.update_version_new),
							Toast.LENGTH_LONG).show();
				}
			}
			break;
		default:
			Toast.makeText(fragment.getActivity(),
					fragment.getActivity().getString(R.string.update_error),
					Toast.LENGTH_LONG).show();
			break;
		}
	}

}
