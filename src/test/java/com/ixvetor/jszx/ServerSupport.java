package com.ixvetor.jszx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.NewAppHomeActity;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.DialogServiceTask;
import com.ixvetor.jszx.network.LoginTask;
import com.ixvetor.jszx.util.MiscUtil;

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
		MyApplication.mapApiUrl = "http://127.0.0.1:" + server.getPort() + "/baidu";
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

	/** The intent the home grid's item at position starts, as the user taps it. */
	protected static Intent openFromHome(int position) {
		NewAppHomeActity home = Robolectric.buildActivity(NewAppHomeActity.class).setup().get();
		((GridView) home.findViewById(R.id.gv_home_module)).performItemClick(null, position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Writes text on the comment writer that the given screen started, and hands the writer's result back to that screen. */
	protected static MyselfCommentActivity writeComment(Activity from, String text) {
		Intent started = waitForStart(from);
		MyselfCommentActivity writer = Robolectric.buildActivity(MyselfCommentActivity.class, started).setup().get();
		((EditText) writer.findViewById(R.id.commentInput)).setText(text);
		writer.findViewById(R.id.commentSubmitButton).performClick();
		waitFor(() -> writer.isFinishing());
		shadowOf(from).receiveResult(started, shadowOf(writer).getResultCode(), null);
		return writer;
	}

	/** Logs the seed member (13800000000 / 123456) in through the app's own LoginTask, as the login screen runs it. */
	protected Member logIn() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Member member = new Member();
		DialogServiceTask<String> task = new DialogServiceTask<String>("", activity);
		task.setCallback(new LoginTask(activity, member, null, new Handler(Looper.getMainLooper())));
		task.execute("13800000000#!#123456#!#test");
		return waitFor(() -> MiscUtil.isLoggedIn(app) && !MiscUtil.isBlank(MiscUtil.getSessionCode(app)) ? member : null);
	}
}
