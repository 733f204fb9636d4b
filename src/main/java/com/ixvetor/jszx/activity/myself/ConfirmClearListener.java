/*
 * Dialog button listener for the positive and negative buttons. The positive button installs the
 * package at MyApplication.apkPath through AppHelper, then dismisses the dialog. The negative
 * button only dismisses it, and any other button is ignored.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 对话框按钮处理：确定时安装后关闭，取消时关闭
 * @see MyselfMainFragment
 */
final class ConfirmClearListener implements DialogInterface.OnClickListener {

	/**
	 * Provides the activity used as the context for the install.
	 */
	final MyselfMainFragment fragment;
	
	/**
	 * 对话框按钮处理：确定时安装后关闭，取消时关闭
	 * @see MyselfMainFragment
	 */
	ConfirmClearListener(MyselfMainFragment myselfMainFragment) {
		this.fragment = myselfMainFragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.content.DialogInterface.OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			AppHelper.installApk(fragment.getActivity(), MyApplication.apkPath);
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
