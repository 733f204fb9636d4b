/*
 * Tests an information article: its web page, saving a long-pressed image, and its comments.
 * openFirstArticle opens the main tabs straight at the information tab through the "tab" extra,
 * waits for 20 articles and follows the tap on the first into InformationActivity; both article
 * tests start from it. Image saving is driven through the web view's shadow: a hit-test result
 * puts an image under the long press, and the dialog's positive button confirms the save.
 * GalleryShadow is installed only for the saving test. The comment test checks the comment
 * screen's list with header and footer, its load-more, and that the article's count follows a new
 * comment.
 */
package com.ixvetor.jszx.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.Comment;
import com.ixvetor.jszx.util.AppPrefs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class InformationActivityTest extends ServerSupport {

	/** Robolectric's ImageDecoder opens no file at SDK 35, so the gallery decodes the saved file with BitmapFactory. */
	@Implements(MediaStore.Images.Media.class)
	public static class GalleryShadow {
		/**
		 * Only the String-path overload is shadowed; the file is decoded here and handed to the
		 * real Bitmap overload.
		 */
		@Implementation
		protected static String insertImage(ContentResolver resolver, String path, String name, String description)
				throws FileNotFoundException {
			return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
		}
	}

	/** The first article of the information tab, opened by a tap on its row. */
	private InformationActivity openFirstArticle() {
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 3);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		// Opened at tab 3, the main tab content holds the information fragment.
		InformationFragment news = (InformationFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
		waitFor(() -> news.items.size() == 20);
		// Position 1 opens the first article, whose page is information/n1.html.
		news.listView.getRefreshableView().performItemClick(null, 1, 1);
		return Robolectric.buildActivity(InformationActivity.class, waitForStart(main)).setup().get();
	}

	@Test
	@Config(shadows = GalleryShadow.class)
	public void articleShowsItsPageAndSavesAPressedImage() {
		InformationActivity article = openFirstArticle();
		// The article loads the URL AppPrefs builds for its page, and its comment count then
		// reaches 11.
		assertEquals(AppPrefs.buildPageUrl(app, "information/n1.html"), shadowOf(article.webView).getLastLoadedUrl());
		waitFor(() -> article.commentCountView.getText().toString().equals("11"));

		String image = AppPrefs.buildPageUrl(app, "images/info/n1.png");
		// Makes the web view report an image at the pressed point, so the long press offers to
		// save that image.
		shadowOf(article.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
		// no storage: refused; with storage: saved, and the toast names the file
		pressAndConfirm(article);
		// Without mounted external storage the save is refused with save_image_no_sdcard.
		assertEquals(app.getString(R.string.save_image_no_sdcard), waitFor(() -> ShadowToast.getTextOfLatestToast()));
		// Clearing the toasts keeps the refusal from being read as the save's toast.
		ShadowToast.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		pressAndConfirm(article);
		String saved = waitFor(() -> ShadowToast.getTextOfLatestToast());
		// Takes the first path starting with / and ending in .jpg out of the toast, e.g. "saved to
		// /x/y.jpg" gives "/x/y.jpg"; if nothing matches, the whole text is kept, the file's
		// length is 0 and the assertion fails with the toast as its message.
		File file = new File(saved.replaceFirst(".*?(/\\S+\\.jpg).*", "$1"));
		assertTrue(saved, file.length() > 0);
	}

	private static void pressAndConfirm(InformationActivity article) {
		// Calls the long-click listener directly, then confirms the dialog it shows.
		shadowOf(article.webView).getOnLongClickListener().onLongClick(article.webView);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void articleCommentsListWithRepliesAndLoadMoreAndTheCountFollowsANewOne() {
		logIn();
		InformationActivity article = openFirstArticle();
		waitFor(() -> article.commentCountView.getText().toString().equals("11"));
		article.findViewById(R.id.CommentLayoutoo).performClick();
		Intent intent = waitForStart(article);
		assertEquals(CommentsSection222.class.getName(), intent.getComponent().getClassName());
		CommentsSection222 section = Robolectric.buildActivity(CommentsSection222.class, intent).setup().get();
		ListView list = ((PullToRefreshListView) section.findViewById(R.id.pull_list1)).getRefreshableView();
		// header, ten comments (newest first), footer
		waitFor(() -> list.getAdapter().getCount() == 12);
		// Index 1 is the first comment after the header, and its first reply is the first child of
		// ll_replies.
		View newest = list.getAdapter().getView(1, null, list);
		assertEquals("开杆仪式很精彩", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
		View reply = ((LinearLayout) newest.findViewById(R.id.ll_replies)).getChildAt(0);
		assertEquals("同感，明年再来", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());

		// Index 11 is the footer; load more adds one comment (12 → 13 rows), so 11 comments are
		// listed, matching the article's count.
		View footer = list.getAdapter().getView(11, null, list);
		footer.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals("果岭很快", ((Comment) list.getAdapter().getItem(11)).getCommentContent());
		// With nothing left to load, the footer hides its button and shows its text.
		assertEquals(View.GONE, footer.findViewById(R.id.loadMoreButton).getVisibility());
		assertEquals(View.VISIBLE, footer.findViewById(R.id.FooterTextView).getVisibility());

		// A comment written from the article raises its count from 11 to 12.
		article.findViewById(R.id.CommentEntryLayoutoo).performClick();
		writeComment(article, "写得真好");
		waitFor(() -> article.commentCountView.getText().toString().equals("12"));
	}

	@Test
	public void carInformationScreenOpens() {
		// Built without an intent; only the content container is checked as shown.
		CarInformationCenrtre car = Robolectric.buildActivity(CarInformationCenrtre.class).setup().get();
		assertTrue(car.findViewById(R.id.layout_content_container).isShown());
	}
}
