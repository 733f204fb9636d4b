/*
 * Robolectric tests of an event page in the signup tab and of the sign-up form it opens. openEvent
 * taps the row at position in the tab's list, builds the page that tap starts and waits for its
 * loading dialog to close. signUp presses the page's sign-up button and builds the form, and
 * chooseDinner opens the dinner dialog and picks an item. The tests cover a sign-up refused until
 * dinner is chosen, then listed among the member's sign-ups. They also cover pages for full,
 * not-yet-open and already-joined events, and the comment count following new comments.
 */
package com.ixvetor.jszx.activity.singup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.myself.MyselfApplyQueryActivity;
import com.ixvetor.jszx.model.Comment;
import com.ixvetor.jszx.model.SingupOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SingupInfoActivityTest extends ServerSupport {

	/** The page of the event at row position of the signup tab, opened as a tap on the row opens it. */
	private static SingupInfoActivity openEvent(int position) {
		SingupMainFragment signup = SingupMainFragmentTest.openTab();
		signup.listView.getRefreshableView().performItemClick(null, position, position);
		Intent intent = shadowOf(signup.getActivity()).getNextStartedActivity();
		SingupInfoActivity info = Robolectric.buildActivity(SingupInfoActivity.class, intent).setup().get();
		// Waiting for the dialog to close means the event data has loaded before any field is
		// read.
		waitFor(() -> !info.loadingDialog.isShowing());
		return info;
	}

	/** The sign-up form that the page's sign-up button opens. */
	private static SingupOrderActivity signUp(SingupInfoActivity info) {
		info.findViewById(R.id.singup_order_moment).performClick();
		return Robolectric.buildActivity(SingupOrderActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
	}

	static void chooseDinner(Activity form, int item) {
		form.findViewById(R.id.dinnerLayout).performClick();
		// Items are picked by index; in the sign-up that is sent, item 0 is stored as isDinner
		// "1".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void signUpIsRefusedWithoutDinnerChoiceThenSentWithIt() {
		logIn();
		SingupInfoActivity info = openEvent(4);
		assertEquals("女子邀请赛", ((TextView) info.findViewById(R.id.nameText)).getText().toString());
		assertEquals("28" + info.getString(R.string.detail_remain), ((TextView) info.findViewById(R.id.statusText)).getText().toString());
		SingupOrderActivity form = signUp(info);
		((EditText) form.findViewById(R.id.remarkEdit)).setText("带一位球友");
		form.confirmButton4.performClick();
		// Without a dinner choice the form stays open and the button stays enabled, so the form
		// can be sent again.
		waitFor(() -> "请选择是否用餐".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
		assertTrue(form.confirmButton4.isEnabled());

		chooseDinner(form, 0);
		// Choosing dinner switches the status text to the costing message.
		assertEquals(form.getString(R.string.str_costing), form.statusText.getText().toString());
		form.confirmButton4.performClick();
		waitFor(() -> form.isFinishing());
		SingupQueryActivity done = Robolectric.buildActivity(SingupQueryActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
		done.findViewById(R.id.actionButton).performClick();
		Intent mine = shadowOf(done).getNextStartedActivity();
		assertEquals(MyselfApplyQueryActivity.class.getName(), mine.getComponent().getClassName());
		MyselfApplyQueryActivity list = Robolectric.buildActivity(MyselfApplyQueryActivity.class, mine).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.lv_order);
		// The new sign-up comes first among the four rows, and its event's applied count reads 21.
		waitFor(() -> rows.getCount() == 4);
		SingupOrder order = (SingupOrder) rows.getItemAtPosition(0);
		assertEquals("女子邀请赛", order.getCompetitionName());
		assertEquals("1", order.getIsDinner());
		assertEquals("带一位球友", order.getRemark());
		assertEquals("21", order.getCompleteApplyNum());
	}

	@Test
	public void pageShowsFullOrClosedEventsAndRefusesASecondSignUp() {
		logIn();
		SingupInfoActivity full = openEvent(3);
		// A full event disables the sign-up button; the event at row 20 has not opened, so its
		// button says so and is disabled too.
		assertEquals(full.getString(R.string.detail_full), ((TextView) full.findViewById(R.id.statusText)).getText().toString());
		assertFalse(full.findViewById(R.id.singup_order_moment).isEnabled());
		SingupInfoActivity notStarted = openEvent(20);
		assertEquals(notStarted.getString(R.string.detail_notstarted),
				((TextView) notStarted.findViewById(R.id.singup_order_moment)).getText().toString());
		assertFalse(notStarted.findViewById(R.id.singup_order_moment).isEnabled());

		SingupOrderActivity again = signUp(openEvent(1));
		chooseDinner(again, 1);
		again.confirmButton4.performClick();
		// The member has already joined the event at row 1, so the server refuses a second sign-up
		// and the form stays open.
		waitFor(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test
	public void pageCommentsOpenFromItsControlsAndItsCountFollowsNewOnes() {
		logIn();
		SingupInfoActivity info = openEvent(5);
		waitFor(() -> "0".equals(info.titleText.getText().toString()));
		// On this page the share button starts writing a comment, and the count rises from 0 to 1
		// once it is sent.
		info.findViewById(R.id.share_button).performClick();
		writeComment(info, "场地很好");
		waitFor(() -> "1".equals(info.titleText.getText().toString()));
		// 评论列表, 在其中再写一条, 回到活动页时评论数跟上
		info.findViewById(R.id.comments_area).performClick();
		Intent list = waitForStart(info);
		CommentsSection222 section = Robolectric.buildActivity(CommentsSection222.class, list).setup().get();
		ListView comments = ((PullToRefreshListView) section.findViewById(R.id.pull_list1)).getRefreshableView();
		// The three rows are the header, the one comment and the footer, so item 1 is the comment
		// just written.
		waitFor(() -> comments.getAdapter().getCount() == 3);
		assertEquals("场地很好", ((Comment) comments.getAdapter().getItem(1)).getCommentContent());
		section.findViewById(R.id.writeCommentLayout).performClick();
		writeComment(section, "还想再来");
		waitFor(() -> comments.getAdapter().getCount() == 4);
		// Finishing the list screen and relaying its result code lets the event page update its
		// count, which is now 2.
		section.finish();
		shadowOf(info).receiveResult(list, shadowOf(section).getResultCode(), null);
		waitFor(() -> "2".equals(info.titleText.getText().toString()));
	}
}
