package com.ixvetor.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.broadcastreceiver.BdPushMessageReceiver;
import com.ixvetor.jszx.util.AppPrefs;

import org.junit.Test;

public class FriendCircleActivityTest extends FriendCircleSupport {

	@Test
	public void circleListsPostsRefreshesAndLoadsMore() {
		logIn();
		FriendCircleActivity circle = openCircle();
		assertEquals(20, circle.shares.size());
		assertEquals("周末约球，有人一起吗？", text(row(circle, "周末约球，有人一起吗？"), R.id.message));
		assertEquals("老张", text(row(circle, "周末约球，有人一起吗？"), R.id.member_name));
		pull(circle.shareListView, false);
		waitFor(() -> circle.shares.size() == 22);
		assertEquals("练习场打卡第1天", circle.shares.get(21).getLifeshareContent());
		pull(circle.shareListView, true);
		waitFor(() -> circle.shares.size() == 20);
	}

	/** The push service delivers the unread count the server keeps for the member; the badge opens the messages. */
	private FriendUnreadMessageActivity openUnreadMessages() {
		BdPushMessageReceiver push = new BdPushMessageReceiver();
		push.onBind(app, 0, "app", "push-1", "channel", "request");
		logIn();
		waitFor(() -> AppPrefs.isBdCanPush(app));
		FriendCircleActivity circle = openCircle();
		TextView badge = (TextView) circle.findViewById(R.id.unread_message);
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
		assertEquals(0, AppPrefs.getFriendUnreadCount(app));
	}
}
