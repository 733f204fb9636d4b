/*
 * Dialog button listener that closes the dialog only when the positive button is pressed; every
 * other button does nothing here.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.DialogInterface;

/**
 * 确定时关闭对话框
 * @see MyselfMainFragment
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	final MyselfMainFragment fragment;

	/**
	 * 确定时关闭对话框
	 * @see MyselfMainFragment
	 */
	DismissDialogListener(MyselfMainFragment myselfMainFragment) {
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
			dialog.dismiss();
			break;
		}
	}
}
