package com.ixvetor.jszx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CrashHandlerTest extends ServerSupport {

	@Test
	public void uncaughtExceptionIsLoggedToastedAndReportedToTheServer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A process starts its application once; the tests start one after another in one JVM, so the
		// handlers are chained again as MyApplication.onCreate chains them: ACRA, then CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(ACRA.getErrorReporter());
		CrashHandler.getInstance().init(app);
		// After its toast ACRA would end the process; here it hands the crash on to a platform handler.
		List<Throwable> ended = new CopyOnWriteArrayList<Throwable>();
		Field platform = ErrorReporter.class.getDeclaredField("mDfltExceptionHandler");
		platform.setAccessible(true);
		platform.set(ACRA.getErrorReporter(), (Thread.UncaughtExceptionHandler) (thread, e) -> ended.add(e));
		ACRA.getConfig().setForceCloseDialogAfterToast(true);
		ACRA.getConfig().setFormUri(ACRA.getConfig().formUri().replace(":8089/", ":" + server.getPort() + "/"));

		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("球场数据出错");
		});
		crashing.start();
		crashing.join();

		assertEquals(app.getString(R.string.crashMsg), waitFor(ShadowToast::getTextOfLatestToast));
		Map<String, String> report = waitFor(() -> server.androidLogs.isEmpty() ? null : server.androidLogs.get(0));
		assertTrue(report.get("STACK_TRACE").contains("IllegalStateException: 球场数据出错"));
		waitFor(() -> !ended.isEmpty());
		String log = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "cxlin/Log/errorlog.txt").toPath()), "UTF-8");
		assertTrue(log.contains("IllegalStateException: 球场数据出错"));
	}
}
