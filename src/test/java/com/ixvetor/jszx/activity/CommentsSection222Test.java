/*
 * Exercises the comment list screen in the ways other screens open it, against the server. It
 * covers writing comments on course, coach and event pages, replying to a listed comment, the
 * login and empty-text checks before writing, an expired session, and the member area's
 * own-comments and replies views. The open helper builds the intent directly. writeComment drives
 * the comment writer and feeds its result back to the list, and the tests poll the list's comments
 * field.
 */
package com.ixvetor.jszx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentsSection222Test extends ServerSupport {

	/** The comment list as the course, coach and event screens open it: their id and title extras, type, count and url. */
	private CommentsSection222 open(String type, String idExtra, String id, String titleExtra) {
		// The count and url extras are fixed. A null idExtra leaves out the id and title extras,
		// which is how the member-area views are opened.
		Intent intent = new Intent(app, CommentsSection222.class).putExtra("type", type).putExtra("count", "0")
				.putExtra("url", "page.html");
		if (idExtra != null)
			intent.putExtra(idExtra, id).putExtra(titleExtra, "标题");
		return Robolectric.buildActivity(CommentsSection222.class, intent).setup().get();
	}

	@Test
	public void courseCoachAndEventCommentsAreWrittenAndListed() {
		logIn();
		// Each row holds a type, the name of its id extra and the name of its title extra.
		String[][] screens = { { "1", "venuesId", "venuesTitle" }, { "4", "instructorId", "coachTitle" },
				{ "2", "competitionId", "competitionTitle" } };
		for (String[] screen : screens) {
			CommentsSection222 section = open(screen[0], screen[1], "x1", screen[2]);
			// The hidden progress bar marks the first load as finished, so the empty check is not
			// made before the load.
			waitFor(() -> section.progressBar.getVisibility() == View.GONE);
			assertEquals(0, section.comments.size());
			section.findViewById(R.id.writeCommentLayout).performClick();
			MyselfCommentActivity writer = writeComment(section, "好评 " + screen[1]);
			assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());
			// The writer gets the id under the same extra name the list was given.
			assertEquals("x1", writer.getIntent().getStringExtra(screen[1]));
			// The new comment shows up only after the writer's result reaches the list.
			waitFor(() -> section.comments.size() == 1);
			assertEquals("好评 " + screen[1], section.comments.get(0).getCommentContent());
			assertEquals("老张", section.comments.get(0).getMemberName());
		}
	}

	@Test
	public void replyToACommentIsListedUnderIt() {
		logIn();
		CommentsSection222 section = open("3", "infoCentreId", "n1", "infoCentreTitle");
		// The news item's list loads ten comments.
		waitFor(() -> section.comments.size() == 10);
		ListView list = section.pullListView.getRefreshableView();
		// Clicking position 1 shows a popup, and its reply button starts the writer.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.replyButton).performClick();
		MyselfCommentActivity writer = writeComment(section, "我也去了");
		// The reply extra carries two comma-separated values taken from the chosen comment, and
		// the writer shows that comment's text.
		assertEquals("11,12", writer.getIntent().getStringExtra("reply"));
		assertEquals("开杆仪式很精彩", ((TextView) writer.findViewById(R.id.replyContentView)).getText().toString());
		// Replies are parsed out of the first comment; the new one comes second, after the one
		// already there.
		waitFor(() -> AppHelper.parseReplies(section.comments.get(0), "3").size() == 2);
		assertEquals("我也去了", AppHelper.parseReplies(section.comments.get(0), "3").get(1).get("CommentContent"));
	}

	@Test
	public void writingAsksForLoginAndRefusesAnEmptyComment() {
		CommentsSection222 section = open("1", "venuesId", "x1", "venuesTitle");
		section.findViewById(R.id.writeCommentLayout).performClick();
		// Without a login, the write button starts the login screen instead of the writer.
		assertEquals(LoginActivity.class.getName(), waitForStart(section).getComponent().getClassName());

		logIn();
		CommentsSection222 loggedIn = open("1", "venuesId", "x1", "venuesTitle");
		loggedIn.findViewById(R.id.writeCommentLayout).performClick();
		MyselfCommentActivity writer = Robolectric.buildActivity(MyselfCommentActivity.class, waitForStart(loggedIn)).setup().get();
		((EditText) writer.findViewById(R.id.commentInput)).setText("   ");
		writer.findViewById(R.id.commentSubmitButton).performClick();
		assertEquals(app.getString(R.string.publish_life_error), ShadowToast.getTextOfLatestToast());
		assertFalse(writer.isFinishing());
	}

	@Test
	public void expiredSessionSendsTheWriterToLogin() {
		logIn();
		CommentsSection222 section = open("4", "instructorId", "x1", "coachTitle");
		section.findViewById(R.id.writeCommentLayout).performClick();
		MyselfCommentActivity writer = Robolectric.buildActivity(MyselfCommentActivity.class, waitForStart(section)).setup().get();
		// The session code is changed after the writer has opened, so the submit is rejected. The
		// writer then starts login, clears the member and stays open.
		app.getMember().setSessionCode("expired");
		((EditText) writer.findViewById(R.id.commentInput)).setText("好评");
		writer.findViewById(R.id.commentSubmitButton).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStart(writer).getComponent().getClassName());
		assertNull(app.getMember());
		assertFalse(writer.isFinishing());
	}

	@Test
	public void myCommentsAndTheRepliesToThemFromTheMemberArea() {
		logIn();
		// as MyselfMainFragment opens "我回复的" (6) and "回复我的" (0)
		CommentsSection222 mine = open("6", null, null, null);
		waitFor(() -> mine.comments.size() == 1);
		assertEquals("开杆仪式很精彩", mine.comments.get(0).getCommentContent());
		assertEquals("春季邀请赛开杆", mine.comments.get(0).getTypeName());
		assertEquals(View.GONE, mine.findViewById(R.id.writeCommentLayout).getVisibility());
		CommentsSection222 replies = open("0", null, null, null);
		waitFor(() -> replies.comments.size() == 1);
		assertEquals("同感，明年再来", replies.comments.get(0).getCommentContent());
		assertTrue(replies.comments.get(0).getMemberName().equals("李四"));
	}
}
