/*
 * Returns the external storage root path when it is mounted, and otherwise the data directory's
 * path with "/data" appended.
 */
package com.ixvetor.jszx.util;

import android.os.Environment;

public final class StorageUtil {
	public static String getStoragePath() {
		String storagePath = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			storagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			storagePath = Environment.getDataDirectory().getAbsolutePath()
					+ "/data";
		}

		return storagePath;
	}
}
