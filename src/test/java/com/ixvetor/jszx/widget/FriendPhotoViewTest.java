/*
 * Checks that tapping a post's photos in the friend circle opens FriendZoomPhotoViewActivity. A
 * single photo opens with one URL and loads its drawable. A grid thumbnail opens at its own index
 * among the post's photos. swipe then sends a press, two moves and a release across the ViewFlow
 * to page left and right.
 */
package com.ixvetor.jszx.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixvetor.friend.activity.FriendCircleActivity;
import com.ixvetor.friend.activity.FriendCircleSupport;
import com.ixvetor.friend.activity.FriendZoomPhotoViewActivity;
import com.ixvetor.jszx.R;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

/** A post's photos in the circle open enlarged, one a page. */
public class FriendPhotoViewTest extends FriendCircleSupport {

	@Test
	public void postPhotosOpenZoomedAndPage() {
		logIn();
		FriendCircleActivity circle = openCircle();
		row(circle, "今天在湖畔球场打出了小鸟[wx]").findViewById(R.id.photo_img).performClick();
		PhotoViewFlowActivity single = follow(circle, FriendZoomPhotoViewActivity.class);
		assertEquals(1, single.photoUrls.size());
		ImageView photo = (ImageView) single.findViewById(R.id.iv_image);
		waitFor(() -> photo.getDrawable());

		GridView grid = (GridView) row(circle, "周末约球，有人一起吗？").findViewById(R.id.share_imgs);
		// The second thumbnail is index 1, so the zoomed screen must open at the post's second
		// URL, images/lifeshare/22_2.png.
		grid.getChildAt(1).findViewById(R.id.thumbnail).performClick();
		PhotoViewFlowActivity paged = follow(circle, FriendZoomPhotoViewActivity.class);
		assertEquals("images/lifeshare/22_2.png", paged.photoUrls.get(paged.chosenIndex));
		// A positive dx drags to the right, back to the previous photo at index 0. The negative
		// swipe then returns to index 1.
		swipe((ViewFlow) paged.findViewById(R.id.viewflow), 250);
		assertEquals(0, paged.chosenIndex);
		swipe((ViewFlow) paged.findViewById(R.id.viewflow), -250);
		assertEquals(1, paged.chosenIndex);
	}

	private static void swipe(View view, float dx) {
		long time = SystemClock.uptimeMillis();
		// Rightward swipes start at x 20 and leftward ones at x 300. With dx of 250 they end at
		// 270, and with -250 they end at 50, so the finger stays inside the same span.
		float from = dx > 0 ? 20 : 300;
		// All four events share one timestamp and y 100. Only x changes, passing through the
		// halfway point before reaching the end point.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, from + dx / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, from + dx, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, from + dx, 100, 0));
	}
}
