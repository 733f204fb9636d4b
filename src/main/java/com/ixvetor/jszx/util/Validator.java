/*
 * Checks form input and whether an app is installed, showing a long Toast from string resources
 * when a text field fails a check.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvetor.jszx.R;

public final class Validator {

	public static boolean isValidPhone(Context context, EditText phoneTextBox) {
		boolean flag = false;

		if (phoneTextBox != null) {
			// checkEmpty returns true for a blank field after showing its own toast, so only
			// non-blank text reaches the length check. Any trimmed text of exactly 11 characters
			// passes, digits or not.
			if (!checkEmpty(context, phoneTextBox, R.string.general_empty_text)) {
				if (phoneTextBox.getText().toString().trim().length() != 11) {
					Toast.makeText(context, R.string.invalid_phone,
							Toast.LENGTH_LONG).show();
				} else {
					flag = true;
				}
			}
		}
		return flag;
	}

	public static boolean checkEmpty(Context context, EditText textBox,
			int emptyText) {
		// Defaults to true, so a null text box counts as empty but shows no toast.
		boolean flag = true;
		if (textBox != null) {
			if (textBox.getText().toString().trim().equals("")) {
				Toast.makeText(context, emptyText, Toast.LENGTH_LONG).show();
			} else {
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * 检测当前系统中有没有指定包名的应用程序
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		// A null or empty name returns false without querying the package manager.
		if (packageName != null && !"".equals(packageName)) {
			try {
				context.getPackageManager().getApplicationInfo(packageName, 0x2000);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
		return false;
	}

}
