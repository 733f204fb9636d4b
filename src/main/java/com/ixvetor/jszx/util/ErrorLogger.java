/*
 * Appends exception stack traces to errorlog.txt in /cxlin/Log/ on external storage, each under a
 * dashed line holding the local date and time. Instances built through the create factories write
 * the wrapped exception as soon as they are constructed. The package-private instance acts as an
 * uncaught-exception handler: it writes the trace, then forwards the crash to the handler that was
 * the default when it was built. Nothing is written when external storage is not mounted.
 */
package com.ixvetor.jszx.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public final class ErrorLogger extends Exception implements Thread.UncaughtExceptionHandler{
	private String logPath = "/cxlin/Log/";
	private Thread.UncaughtExceptionHandler defaultHandler;

	private byte logType;
	private int level;

	private ErrorLogger(byte type, Exception exception) {
		super(exception);
		logType = type;
		level = 0;

		PrintWriter pw = null;
		FileWriter fw = null;
		try {
			// 写入异常堆栈
			String logDir = "";
			String logFileName = "";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				logDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				logDir += this.logPath;
				File file = new File(logDir);
				if (!file.exists()) {
					file.mkdirs();
				}

				logFileName = logDir + "errorlog.txt";
			}

			// logFileName keeps its initial empty literal unless storage was mounted, so this
			// check skips the write when there is nowhere to put the file.
			if (logFileName == "") {
				return;
			}

			File file = new File(logFileName);
			if (!file.exists()) {
				file.createNewFile();
			}

			// Opened in append mode, so each trace goes after the earlier ones.
			fw = new FileWriter(file, true);
			pw = new PrintWriter(fw);
			pw.println("--------------------" + (new Date()).toLocaleString()
					+ "---------------------");
			exception.printStackTrace(pw);
			pw.close();
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing again here releases the file if the write failed midway; after the normal
			// path the streams are already closed.
			if (pw != null) {
				pw.close();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
	}

	/**
	 * Captures the default handler at construction time. CrashHandler.init builds this right after
	 * installing itself, so the captured handler is CrashHandler.
	 */
	ErrorLogger() {
		// 保存默认的未捕获异常处理器
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static ErrorLogger createError(Exception typeValue) {
		return new ErrorLogger((byte) 0x01, typeValue);
	}

	public static ErrorLogger createWarning(Exception typeValue) {
		return new ErrorLogger((byte) 0x02, typeValue);
	}

	public static ErrorLogger createFatal(Exception typeValue) {
		return new ErrorLogger((byte) 0x13, typeValue);
	}

	/**
	 * 自定义未捕获异常记录
	 */
	@Override
	public final void uncaughtException(Thread thread, Throwable exception) {
		// 写入异常堆栈
		String logDir = "";
		String logFileName = "";
		FileWriter fw = null;
		PrintWriter pw = null;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				logDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				logDir += this.logPath;
				File file = new File(logDir);
				if (!file.exists()) {
					file.mkdirs();
				}

				logFileName = logDir + "errorlog.txt";
			}

			if (logFileName != "") {
				File file = new File(logFileName);
				if (!file.exists()) {
					file.createNewFile();
				}

				fw = new FileWriter(file, true);
				pw = new PrintWriter(fw);
				pw.println("--------------------" + (new Date()).toLocaleString()
						+ "---------------------");
				exception.printStackTrace(pw);
				pw.close();
				fw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (pw != null) {
				pw.close();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}

		if (this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, exception);
		}
	}
}
