/*
 * send opens feedback from the myself tab using the reservation tests' next and open helpers, then
 * types the text and submits it. Accepted feedback is trimmed and stored on the server with the
 * member id. Blank text is refused on the device, and nothing is sent.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.next;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyselfFeedBackActivityTest extends ServerSupport {

	/** 我的标签里点意见反馈, 写下内容提交 */
	private static MyselfFeedBackActivity send(String content) {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_feedback).performClick();
		MyselfFeedBackActivity feedback = open(MyselfFeedBackActivity.class, next(main, MyselfFeedBackActivity.class));
		type(feedback, R.id.mf_content, content);
		feedback.findViewById(R.id.mf_submit).performClick();
		return feedback;
	}

	@Test
	public void sendFeedback() {
		logIn();
		MyselfFeedBackActivity feedback = send(" 希望增加夜场时段 ");
		waitFor(() -> feedback.isFinishing());
		assertEquals(feedback.getString(R.string.success_feedback_commit), ShadowToast.getTextOfLatestToast());
		// Surrounding spaces are trimmed, so " 希望增加夜场时段 " is stored as "希望增加夜场时段" under member
		// "1".
		assertEquals("1/希望增加夜场时段", server.feedbacks.get(0).getString("memberId") + "/" + server.feedbacks.get(0).getString("content"));
	}

	@Test
	public void emptyFeedbackIsRefused() {
		logIn();
		MyselfFeedBackActivity feedback = send("  ");
		// Spaces alone count as empty; the toast comes at once and the server list stays empty.
		assertEquals(feedback.getString(R.string.et_content), ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedbacks.isEmpty());
	}
}
