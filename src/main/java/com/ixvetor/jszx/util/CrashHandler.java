/*
 * Installs a chain of process-wide uncaught-exception handlers. After init, ErrorLogger is the
 * default: it logs a crash and then passes it to this singleton, which decides how the process
 * ends.
 */
package com.ixvetor.jszx.util;

import android.content.Context;
import android.util.Log;

import com.ixvetor.jszx.ActivityStack;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	private CrashHandler(){
	}
	
	public static CrashHandler getInstance(){
		return instance;
	}

	public final void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Must run before the ErrorLogger is built, because its constructor captures the current
		// default handler; that is how this instance stays in the chain.
		Thread.setDefaultUncaughtExceptionHandler(this);
		// 异常先由 ErrorLogger 写入日志文件，再交给本处理器
		Thread.setDefaultUncaughtExceptionHandler(new ErrorLogger());
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		if (LogConfig.isWarningEnabled()) {
		}

		// Forwards to the handler that was the default before init. Without one, it waits three
		// seconds, closes the app's activities and exits with status 1.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}
			ActivityStack.getInstance().exit(context);
			System.exit(1);
		}
	}
}
