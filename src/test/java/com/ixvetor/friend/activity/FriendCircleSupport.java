package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.NewAppHomeActity;

import org.robolectric.Robolectric;

/** Opens the friend circle from the home grid, and follows its screens as the system and a user do. */
public abstract class FriendCircleSupport extends ServerSupport {

	/** The home grid's friend-circle item, then the first page of the circle. */
	protected FriendCircleActivity openCircle() {
		NewAppHomeActity home = Robolectric.buildActivity(NewAppHomeActity.class).setup().get();
		((GridView) home.findViewById(R.id.gv_home_module)).performItemClick(null, 13, 13);
		FriendCircleActivity circle = follow(home, FriendCircleActivity.class);
		waitFor(() -> !circle.shares.isEmpty());
		return circle;
	}

	/** Starts the screen that `from` asked for, as the system does. */
	protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = waitForStart(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().visible().get();
	}

	/** Hands the result `child` finished with back to `parent`. */
	protected static void returnTo(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** A finger pulls the list down from its top (or up from its end). */
	protected static void pull(PullToRefreshListView view, boolean down) {
		ListView list = view.getRefreshableView();
		for (int i = 0; i < 10 && !(down ? list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0
				: list.getLastVisiblePosition() == list.getCount() - 1); i++) {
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

	/** The circle's row that shows this text, scrolled into sight. */
	protected static View row(FriendCircleActivity circle, String text) {
		ListView list = circle.shareListView.getRefreshableView();
		for (int i = 0; i < circle.shares.size(); i++) {
			if (text.equals(circle.shares.get(i).getLifeshareContent())) {
				int position = i + list.getHeaderViewsCount();
				list.setSelection(position);
				shadowOf(Looper.getMainLooper()).idle();
				return list.getChildAt(position - list.getFirstVisiblePosition());
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The popup window the app showed last. */
	protected View popup() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getLatestPopupWindow().getContentView();
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
