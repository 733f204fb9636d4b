package com.ixvetor.jszx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/** Runs each test against a fresh stand-in server on a free port, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerSupport {
	protected StandInServer server;
	protected MyApplication app;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0).start();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		app.setAppHost("127.0.0.1:" + server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper (its clock too) until the supplier gives non-null, for at most ten seconds. */
	protected static <T> T waitFor(Supplier<T> what) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			T value = what.get();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/** The next activity the given one starts. */
	protected static Intent waitForStart(Activity activity) {
		return waitFor(() -> shadowOf(activity).getNextStartedActivity());
	}
}
