package com.ixvetor.jszx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Types word in a search box and presses the keyboard's search key, the box holding the focus (Robolectric does not track it for the activity). */
	protected static void searchFor(EditText input, String word) {
		input.setText(word);
		shadowOf((Activity) input.getContext()).setCurrentFocus(input);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** A finger pulls the list down from its top (or up from its end), once the list is scrolled as far as its pull needs. */
	protected static void pull(PullToRefreshListView view, boolean down) {
		ListView list = view.getRefreshableView();
		for (int i = 0; i < 10 && !(down ? list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop()
				: list.getLastVisiblePosition() == list.getCount() - 1 && list.getChildAt(list.getChildCount() - 1)
						.getBottom() <= list.getHeight() - list.getPaddingBottom()); i++) {
			list.setSelection(down ? 0 : list.getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
			list.scrollListBy(down ? -10 : 10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		float from = down ? 10 : view.getHeight() - 10, to = down ? from + 300 : from - 300;
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, to, 0));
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
