/*
 * Dialog button listener for the positive and negative buttons. The positive button starts a
 * package download from the fragment's updateUrl, resolved to a full resource address, then
 * dismisses the dialog. The negative button only dismisses it, and other buttons do nothing.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.DialogInterface;

import com.ixvetor.jszx.util.AppPrefs;

/**
 * 对话框按钮处理：确定时下载更新后关闭，取消时关闭
 * @see MyselfMainFragment
 */
final class ConfirmRemoveListener implements DialogInterface.OnClickListener {

	final MyselfMainFragment fragment;

	/**
	 * 对话框按钮处理：确定时下载更新后关闭，取消时关闭
	 * @see MyselfMainFragment
	 */
	ConfirmRemoveListener(MyselfMainFragment myselfMainFragment) {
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
			// updateUrl is read when the button is pressed, so the fragment must hold it before
			// the dialog is shown.
			MyselfMainFragment.startApkDownload(fragment, AppPrefs.buildResourceUrl(fragment.getActivity(), fragment.updateUrl));
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
