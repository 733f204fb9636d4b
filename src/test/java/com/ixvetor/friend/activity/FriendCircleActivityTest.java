/*
 * Robolectric tests of the friend circle against a test server, using FriendCircleSupport helpers
 * to log in, open screens, find rows, follow started activities and wait for async loads. They
 * cover the first page of posts with paging and refresh, the unread-message badge fed by a push
 * message, one post on its own screen with praise and comment, shielding a member and lifting the
 * block from the black list, and one member's own circle.
 */
package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.broadcastreceiver.BdPushMessageReceiver;
import com.ixvetor.jszx.util.AppPrefs;

import org.junit.Test;

public class FriendCircleActivityTest extends FriendCircleSupport {

	@Test
	public void circleListsPostsRefreshesAndLoadsMore() {
		logIn();
		FriendCircleActivity circle = openCircle();
		// The server's first page holds 20 posts.
		assertEquals(20, circle.shares.size());
		assertEquals("周末约球，有人一起吗？", text(row(circle, "周末约球，有人一起吗？"), R.id.message));
		assertEquals("老张", text(row(circle, "周末约球，有人一起吗？"), R.id.member_name));
		// Pulling with false loads the next page: two more posts make 22, and the last one is the
		// first check-in post.
		pull(circle.shareListView, false);
		waitFor(() -> circle.shares.size() == 22);
		assertEquals("练习场打卡第1天", circle.shares.get(21).getLifeshareContent());
		// Pulling with true reloads from the first page, so the list drops back to 20 instead of
		// growing.
		pull(circle.shareListView, true);
		waitFor(() -> circle.shares.size() == 20);
	}

	/** The push service delivers the unread count the server keeps for the member; the badge opens the messages. */
	private FriendUnreadMessageActivity openUnreadMessages() {
		BdPushMessageReceiver push = new BdPushMessageReceiver();
		// The push receiver is bound before logging in, and the test waits until AppPrefs reports
		// push as usable before it opens the circle.
		push.onBind(app, 0, "app", "push-1", "channel", "request");
		logIn();
		waitFor(() -> AppPrefs.isBdCanPush(app));
		FriendCircleActivity circle = openCircle();
		TextView badge = (TextView) circle.findViewById(R.id.unread_message);
		// A push message with unreadCommentCount 1 updates the badge; idling the main looper lets
		// the posted update run before the text is checked.
		push.onReceive(app, new Intent().putExtra("message", "{\"unreadCommentCount\":1}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1条新消息", badge.getText().toString());
		badge.performClick();
		FriendUnreadMessageActivity messages = follow(circle, FriendUnreadMessageActivity.class);
		waitFor(() -> messages.comments.size() == 1);
		return messages;
	}

	@Test
	public void unreadCountShowsAndOpensItsList() {
		FriendUnreadMessageActivity messages = openUnreadMessages();
		View row = ((ListView) messages.findViewById(R.id.listview)).getChildAt(0);
		assertEquals("小李", text(row, R.id.comment_customer));
		assertEquals("算我一个", text(row, R.id.comment_content));
		// Opening the message list resets the stored unread count to 0.
		assertEquals(0, AppPrefs.getFriendUnreadCount(app));
	}

	@Test
	public void onePostShowsAloneAndTakesPraiseAndComment() {
		FriendUnreadMessageActivity messages = openUnreadMessages();
		ListView list = (ListView) messages.findViewById(R.id.listview);
		// Clicking the first row opens the post of that comment on its own screen.
		list.performItemClick(list.getChildAt(0), 0, 0);
		FriendOneLifeActivity one = follow(messages, FriendOneLifeActivity.class);
		assertEquals("周末约球，有人一起吗？", text(one.getWindow().getDecorView(), R.id.content_text));
		assertEquals(2, ((GridView) one.findViewById(R.id.photo_grid)).getAdapter().getCount());
		one.findViewById(R.id.more_button).performClick();
		// The show_photo item in the more popup sends the praise; the test waits until one
		// praising member is listed.
		popup().findViewById(R.id.show_photo).performClick();
		waitFor(() -> one.share.tranToPraiseMemberList().size() == 1);
		assertEquals("老张", one.share.tranToPraiseMemberList().get(0).getMemberName());
		one.findViewById(R.id.more_button).performClick();
		// The set_cover item opens the comment input; the sent text becomes the third comment,
		// after the two the post already had.
		popup().findViewById(R.id.set_cover).performClick();
		((EditText) one.findViewById(R.id.edit)).setText("周六八点");
		one.findViewById(R.id.send_button).performClick();
		waitFor(() -> one.share.tranToCommentList().size() == 3);
		assertEquals("周六八点", one.share.tranToCommentList().get(2).getLscommentContent());
		// The praise line is the first child of the first group in praiseLayout and names the
		// praising member.
		assertTrue(((TextView) ((ViewGroup) one.praiseLayout.getChildAt(0)).getChildAt(0)).getText().toString().contains("老张"));
	}

	@Test
	public void shieldedMemberLeavesTheCircleUntilLiftedFromTheBlackList() {
		logIn();
		FriendCircleActivity circle = openCircle();
		// Long-pressing the photo on a post by publisher "2" and choosing menu_delete shields that
		// member; the circle drops to 11 posts, none of them from publisher 2.
		row(circle, "今天在湖畔球场打出了小鸟[wx]").findViewById(R.id.member_photo).performLongClick();
		popup().findViewById(R.id.menu_delete).performClick();
		waitFor(() -> circle.shares.size() == 11);
		for (LifeShare share : circle.shares) {
			assertNotEquals("2", share.getLifesharePublisher());
		}
		// A newly opened circle also shows 11 posts, so the shield holds on the server and not
		// only in the old list.
		FriendCircleActivity again = openCircle();
		assertEquals(11, again.shares.size());

		// Long-pressing the header avatar offers the black list, which lists the one shielded
		// member.
		again.findViewById(R.id.header_avatar).performLongClick();
		popup().findViewById(R.id.blacklist).performClick();
		FriendBlackListActivity blackList = follow(again, FriendBlackListActivity.class);
		waitFor(() -> blackList.members.size() == 1);
		GridView grid = (GridView) blackList.findViewById(R.id.gridview);
		assertEquals("小李", text(grid.getChildAt(0), R.id.memberName));
		// Removing that member and refreshing brings the circle back to its full first page of 20.
		grid.getChildAt(0).findViewById(R.id.removeBlackMember).performClick();
		waitFor(() -> blackList.members.isEmpty());
		pull(again.shareListView, true);
		waitFor(() -> again.shares.size() == 20);
	}

	@Test
	public void membersOwnCircleListsOnlyTheirPosts() {
		logIn();
		FriendCircleActivity circle = openCircle();
		// Tapping a post's photo opens that publisher's own circle: only their 11 posts, their
		// name as the title, and the name hidden on each row.
		row(circle, "今天在湖畔球场打出了小鸟[wx]").findViewById(R.id.member_photo).performClick();
		FriendCircleActivity own = follow(circle, FriendCircleActivity.class);
		waitFor(() -> own.shares.size() == 11);
		assertEquals("小李", text(own.getWindow().getDecorView(), R.id.title));
		for (LifeShare share : own.shares) {
			assertEquals("2", share.getLifesharePublisher());
		}
		assertEquals(View.GONE, row(own, "今天在湖畔球场打出了小鸟[wx]").findViewById(R.id.member_name).getVisibility());
	}
}
