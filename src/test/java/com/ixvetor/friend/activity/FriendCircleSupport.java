package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixvetor.jszx.ServerSupport;

import org.robolectric.Robolectric;

/** Opens the friend circle from the home grid, and follows its screens as the system and a user do. */
public abstract class FriendCircleSupport extends ServerSupport {

	/** The home grid's friend-circle item, then the first page of the circle. */
	protected FriendCircleActivity openCircle() {
		FriendCircleActivity circle = Robolectric.buildActivity(FriendCircleActivity.class, openFromHome(13)).setup().visible().get();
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
}
