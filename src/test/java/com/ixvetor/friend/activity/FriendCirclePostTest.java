/*
 * Robolectric tests of actions on single posts in the circle: praising and taking it back,
 * commenting and replying, deleting a comment and a whole post, copying post text, and being sent
 * to login when the session has ended. Before each test, openTheCircle logs in and opens the
 * circle. Lines under a post are read from the first child group of its praiseLayout.
 */
package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.friend.widget.ReplySpan;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.MiscUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

/** What a member does to one post in the circle. */
public class FriendCirclePostTest extends FriendCircleSupport {
	static final String WEEKEND = "周末约球，有人一起吗？";
	static final String BIRDIE = "今天在湖畔球场打出了小鸟[wx]";

	private FriendCircleActivity circle;

	@Before
	public void openTheCircle() {
		logIn();
		circle = openCircle();
	}

	/** The text lines under a post: praise first, then comments and replies. */
	private TextView line(String post, int index) {
		// Index 0 is the praise line when the post has praise, otherwise the first comment;
		// comments and replies follow in order.
		ViewGroup lines = (ViewGroup) ((ViewGroup) row(circle, post).findViewById(R.id.praiseLayout)).getChildAt(0);
		return (TextView) lines.getChildAt(index);
	}

	/** A tap on the comment text of a line, as LinkMovementMethod passes it on. */
	private static void tapComment(TextView line) {
		((Spanned) line.getText()).getSpans(0, line.length(), ReplySpan.class)[0].onClick(line);
	}

	@Test
	public void praiseAPostAndTakeItBack() {
		// The birdie post is the second share, index 1, so its state can be read directly from the
		// list.
		LifeShare birdie = circle.shares.get(1);
		row(circle, BIRDIE).findViewById(R.id.comment).performClick();
		popup().findViewById(R.id.show_photo).performClick();
		waitFor(() -> birdie.tranToPraiseMemberList().size() == 1);
		assertEquals("[赞]老张", line(BIRDIE, 0).getText().toString());
		// The same menu item toggles: a second tap removes the praise and, with nothing left,
		// hides praiseLayout.
		row(circle, BIRDIE).findViewById(R.id.comment).performClick();
		popup().findViewById(R.id.show_photo).performClick();
		waitFor(() -> birdie.tranToPraiseMemberList().isEmpty());
		assertEquals(View.GONE, row(circle, BIRDIE).findViewById(R.id.praiseLayout).getVisibility());
	}

	@Test
	public void commentOnAPostAndReplyToAComment() {
		row(circle, BIRDIE).findViewById(R.id.comment).performClick();
		// set_cover opens the comment input; the new comment's line reads the commenter's name, a
		// colon, then the text.
		popup().findViewById(R.id.set_cover).performClick();
		EditText input = (EditText) circle.findViewById(R.id.fc_comment_input);
		input.setText("漂亮！");
		circle.findViewById(R.id.fc_add_comment_btn).performClick();
		waitFor(() -> circle.shares.get(1).tranToCommentList().size() == 1);
		assertEquals("老张:漂亮！", line(BIRDIE, 0).getText().toString());

		// Tapping the first comment on the weekend post turns the next comment into a reply: the
		// hint names that comment's author, and the reply takes its id, c1, as its father id.
		tapComment(line(WEEKEND, 0));
		assertEquals("回复小李：", input.getHint().toString());
		input.setText("欢迎");
		circle.findViewById(R.id.fc_add_comment_btn).performClick();
		waitFor(() -> circle.shares.get(0).tranToCommentList().size() == 3);
		LifeShareComment reply = circle.shares.get(0).tranToCommentList().get(2);
		assertEquals("c1", reply.getLscommentFatherId());
		// A reply line puts the replier, the word for reply and the replied-to member before the
		// colon.
		assertEquals("老张 回复 小李:欢迎", line(WEEKEND, 2).getText().toString());
	}

	@Test
	public void deleteMyCommentAndMyPost() {
		// Tapping the second comment and choosing report, then confirming the dialog, deletes that
		// comment, so one comment is left.
		tapComment(line(WEEKEND, 1));
		popup().findViewById(R.id.report).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> circle.shares.get(0).tranToCommentList().size() == 1);
		assertEquals("小李:算我一个", line(WEEKEND, 0).getText().toString());

		// The reaction view deletes the weekend post itself; birdie moves to the top and no
		// remaining share has the weekend text.
		row(circle, WEEKEND).findViewById(R.id.reaction).performClick();
		waitFor(() -> BIRDIE.equals(circle.shares.get(0).getLifeshareContent()));
		for (LifeShare share : circle.shares) {
			assertFalse(WEEKEND.equals(share.getLifeshareContent()));
		}
		// The birdie post does not show the delete control.
		assertEquals(View.GONE, row(circle, BIRDIE).findViewById(R.id.reaction).getVisibility());
	}

	@Test
	public void copyAPostsText() {
		// A long press on the message text opens a popup whose copy item puts the full post text
		// on the clipboard.
		row(circle, BIRDIE).findViewById(R.id.message).performLongClick();
		popup().findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(BIRDIE, clipboard.getText().toString());
	}

	@Test
	public void actionAfterTheSessionEndedAsksToLogInAgain() throws Exception {
		// A new StandInServer on port 0 gets a free port from the system, and pointing the app at
		// it means the session from the old server is unknown there.
		server.stop();
		server = new StandInServer(0).start();
		app.setAppHost("127.0.0.1:" + server.getPort());
		row(circle, BIRDIE).findViewById(R.id.comment).performClick();
		popup().findViewById(R.id.show_photo).performClick();
		// The next praise request then starts LoginActivity, clears the logged-in state and leaves
		// the praise list empty.
		assertEquals(LoginActivity.class.getName(), waitForStart(circle).getComponent().getClassName());
		assertFalse(MiscUtil.isLoggedIn(app));
		assertTrue(circle.shares.get(1).tranToPraiseMemberList().isEmpty());
	}
}
