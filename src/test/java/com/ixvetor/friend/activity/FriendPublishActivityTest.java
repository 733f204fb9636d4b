/*
 * Drives the friend-circle publishing flow from start to end on a phone seeded with three photos
 * in two albums. Each test logs in and opens the circle, taps publish, and may walk through the
 * photo chooser and the large-photo viewer. Each finished screen's result is handed back to its
 * parent with returnTo, child first. The circle field is where the published post lands, so
 * assertions read its shares list once the publish screen has returned. Server answers are awaited
 * with waitFor.
 */
package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.friend.MediaStoreProvider;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.widget.SmileyEditText;
import com.ixvetor.jszx.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.taptwo.android.widget.ViewFlow;

public class FriendPublishActivityTest extends FriendCircleSupport {
	/**
	 * Opened fresh in setup for each test; it receives the publish screen's result and holds the
	 * resulting shares.
	 */
	private FriendCircleActivity circle;
	/**
	 * Path of the only photo in the second album, kept so that one test can delete the file after
	 * picking it.
	 */
	private String red;

	@Before
	public void phoneWithPhotos() throws Exception {
		// Installs the media provider before photos are added to it. Two Camera photos plus one in
		// the other album give the chooser's grid three photos after its leading cell, which is
		// why the first test expects a count of 4.
		MediaStoreProvider.install();
		MediaStoreProvider.addPhoto(app, "Camera", "green.png", Color.GREEN);
		MediaStoreProvider.addPhoto(app, "Camera", "blue.png", Color.BLUE);
		red = MediaStoreProvider.addPhoto(app, "球场", "red.png", Color.RED);
		// The login comes before the circle is opened, so the circle loads for a logged-in member.
		logIn();
		circle = openCircle();
	}

	private FriendPublishActivity openPublish() {
		// The circle starts the publish screen, and follow builds it from that intent after
		// asserting the intent's target class.
		circle.findViewById(R.id.publish_btn).performClick();
		return follow(circle, FriendPublishActivity.class);
	}

	/** Shows one album in the chooser's grid. */
	private GridView album(FriendChoosePhotoActivity choose, String album) {
		// The bottom bar opens a popup whose list names each album.
		choose.findViewById(R.id.bottom_bar).performClick();
		ListView albums = (ListView) popup().findViewById(R.id.listview);
		// Only the row whose name matches is clicked; if none matches, the title check below fails
		// the test.
		for (int i = 0; i < albums.getCount(); i++) {
			if (album.equals(text(albums.getChildAt(i), R.id.name))) {
				albums.performItemClick(albums.getChildAt(i), i, i);
			}
		}
		// The chooser's title switching to the album name shows that the click took effect.
		assertEquals(album, text(choose.getWindow().getDecorView(), R.id.bucket_title));
		// Idling lets the grid lay out the album's photos before its children are read.
		shadowOf(Looper.getMainLooper()).idle();
		return (GridView) choose.findViewById(R.id.photoGrid);
	}

	/** Picks one photo of an album in the chooser by its check box. */
	private void pick(FriendChoosePhotoActivity choose, String album, int index) {
		// Child 0 of the grid is not a photo, so index 0 means the album's first photo at child 1.
		album(choose, album).getChildAt(index + 1).findViewById(R.id.photo_check).performClick();
	}

	@Test
	public void publishAPostWithTextSmileysAndAlbumPhotos() {
		FriendPublishActivity publish = openPublish();
		publish.findViewById(R.id.add_logo).performClick();
		FriendChoosePhotoActivity choose = follow(publish, FriendChoosePhotoActivity.class);
		// No album is chosen yet, so the grid shows all three photos plus its leading cell.
		assertEquals(4, ((GridView) choose.findViewById(R.id.photoGrid)).getCount());
		pick(choose, "球场", 0);
		GridView camera = album(choose, "Camera");
		// Tapping the photo itself, not its check box, opens the large viewer. Child 2 is the
		// second Camera photo.
		camera.performItemClick(camera.getChildAt(2), 2, 2);
		FriendPhotoViewFlowActivity large = follow(choose, FriendPhotoViewFlowActivity.class);
		// Checking the photo in the viewer brings the selection to two, which the counter shows
		// against the limit of nine.
		large.findViewById(R.id.checkbox).performClick();
		assertEquals("完成(2/9)", text(large.getWindow().getDecorView(), R.id.select_count));
		large.findViewById(R.id.select_count).performClick();
		// Results go back child first: the viewer's to the chooser, then the chooser's to the
		// publish screen, which then lists both photos.
		returnTo(choose, large);
		returnTo(publish, choose);
		assertEquals(2, ((GridView) publish.findViewById(R.id.photo_grid)).getCount());

		SmileyEditText editor = (SmileyEditText) publish.findViewById(R.id.content_editor);
		editor.setText("一杆进洞");
		// With the caret at the end, a touch just inside the right padding edge makes the smiley
		// popup appear, and the next line reads that popup.
		editor.setSelection(editor.length());
		long time = SystemClock.uptimeMillis();
		editor.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, editor.getWidth() - editor.getPaddingRight() - 1, 10, 0));
		ViewFlow smileys = (ViewFlow) popup().findViewById(R.id.smiley_view);
		GridView page = (GridView) smileys.getChildAt(0).findViewById(R.id.smiley_gridview);
		// Clicking the first smiley and then the page's last cell leaves the text unchanged, so
		// the last cell takes back what the first one added.
		page.getAdapter().getView(0, null, page).findViewById(R.id.smiley_icon).performClick();
		page.getAdapter().getView(page.getCount() - 1, null, page).findViewById(R.id.smiley_icon).performClick();
		assertEquals("一杆进洞", editor.getText().toString());
		// A second click on the first smiley appends its bracketed code for good.
		page.getAdapter().getView(0, null, page).findViewById(R.id.smiley_icon).performClick();
		assertEquals("一杆进洞[wx]", editor.getText().toString());

		publish.findViewById(R.id.publish_button).performClick();
		returnTo(circle, publish);
		// The post is put at the top of the circle at once as a local entry, and the test waits
		// until isLocal turns false.
		LifeShare post = circle.shares.get(0);
		waitFor(() -> !post.isLocal());
		assertEquals("一杆进洞[wx]", post.getLifeshareContent());
		assertEquals(2, post.tranToBigShowPhotoList().size());
		Spanned shown = (Spanned) ((TextView) row(circle, "一杆进洞[wx]").findViewById(R.id.message)).getText();
		// The bracketed smiley code in the row's message is drawn as exactly one image span.
		assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
		// Pulling down reloads the list from the server. The new first entry is a different object
		// with the same id and photo list, which shows the server kept what was posted.
		pull(circle.shareListView, true);
		waitFor(() -> circle.shares.get(0) != post);
		assertEquals(post.getLifeshareId(), circle.shares.get(0).getLifeshareId());
		assertEquals(post.tranToBigShowPhotoList(), circle.shares.get(0).tranToBigShowPhotoList());
	}

	@Test
	public void blankPostIsRefusedAndTextAlonePosts() {
		FriendPublishActivity publish = openPublish();
		SmileyEditText editor = (SmileyEditText) publish.findViewById(R.id.content_editor);
		// Spaces alone count as empty: a toast appears and the publish screen stays open.
		editor.setText("   ");
		publish.findViewById(R.id.publish_button).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());
		editor.setText(" 只有文字 ");
		publish.findViewById(R.id.publish_button).performClick();
		returnTo(circle, publish);
		LifeShare post = circle.shares.get(0);
		waitFor(() -> !post.isLocal());
		// The spaces around the text are trimmed from what is stored.
		assertEquals("只有文字", post.getLifeshareContent());
		assertEquals(0, post.tranToBigShowPhotoList().size());
	}

	@Test
	public void photoGoneBeforeUploadDropsThePost() {
		FriendPublishActivity publish = openPublish();
		publish.findViewById(R.id.add_logo).performClick();
		FriendChoosePhotoActivity choose = follow(publish, FriendChoosePhotoActivity.class);
		pick(choose, "球场", 0);
		choose.findViewById(R.id.done_btn).performClick();
		returnTo(publish, choose);
		// The picked file is deleted after it is chosen but before publishing, so the upload finds
		// nothing to send.
		new File(red).delete();
		publish.findViewById(R.id.publish_button).performClick();
		returnTo(circle, publish);
		// The circle first holds the local post on top of its 20 loaded entries, 21 in all. After
		// the failure toast the post is dropped, leaving 20 entries with the original first one
		// back on top.
		assertEquals(21, circle.shares.size());
		waitFor(() -> "发表失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, circle.shares.size());
		assertEquals("周末约球，有人一起吗？", circle.shares.get(0).getLifeshareContent());
	}

	@Test
	public void choosingStopsAtNinePhotos() throws Exception {
		for (int i = 0; i < 7; i++) {
			// Seven more Camera photos make ten in total, one more than the limit.
			MediaStoreProvider.addPhoto(app, "Camera", i + ".png", Color.GRAY);
		}
		FriendPublishActivity publish = openPublish();
		publish.findViewById(R.id.add_logo).performClick();
		FriendChoosePhotoActivity choose = follow(publish, FriendChoosePhotoActivity.class);
		GridView grid = (GridView) choose.findViewById(R.id.photoGrid);
		// Children 1 to 10 are all ten photos, so the tenth click is refused with the limit toast.
		for (int i = 1; i <= 10; i++) {
			grid.getChildAt(i).findViewById(R.id.photo_check).performClick();
		}
		assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
		// The selection is read from the chooser's static selectedPhotos.
		assertEquals(9, FriendChoosePhotoActivity.selectedPhotos.size());
		assertEquals("完成(9/9)", text(choose.getWindow().getDecorView(), R.id.done_btn));
		choose.findViewById(R.id.done_btn).performClick();
		returnTo(publish, choose);
		// With nine photos chosen, the publish screen hides its add button.
		assertEquals(View.GONE, publish.findViewById(R.id.add_logo).getVisibility());
	}
}
