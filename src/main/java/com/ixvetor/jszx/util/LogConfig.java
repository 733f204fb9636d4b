/*
 * Holds logging switches and log directories under external storage. The query methods return
 * false without reading the flags, and the flush, rotate, clear, log and upload methods have empty
 * bodies. Calls from HttpHelper and CrashHandler therefore produce no logging.
 */
package com.ixvetor.jszx.util;

import android.os.Environment;

public final class LogConfig {
	private static boolean infoEnabled = true;
	private static boolean warningEnabled = true;
	private static boolean errorEnabled = true;
	private static boolean debugEnabled = true;

	private final static String rootDir = Environment
			.getExternalStorageDirectory() + "/jszx/";
	private final static String infoDir = rootDir + "info/";
	private final static String warningDir = rootDir + "warning/";
	private final static String errorDir = rootDir + "error/";

	public static boolean isInfoEnabled() {
		return false;
	}

	public static boolean isWarningEnabled() {
		return false;
	}

	public static boolean isUploadEnabled() {
		return false;
	}

	public static void flushLogs() {
	}

	public static void rotateLogs() {
	}

	public static void clearLogs() {

	}

	public static void log() {
	}

	public static void uploadUserLog() {
	}
}
