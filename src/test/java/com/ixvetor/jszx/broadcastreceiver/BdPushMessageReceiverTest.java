package com.ixvetor.jszx.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.ixvetor.friend.activity.FriendCircleActivity;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BdPushMessageReceiverTest extends ServerSupport {

	/** The push service's broadcast of the result of binding this device. */
	private void bind(String userId) {
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE").setPackage(app.getPackageName())
				.putExtra("method", "bind").putExtra("error_code", 0).putExtra("appid", "app").putExtra("user_id", userId)
				.putExtra("channel_id", "channel").putExtra("request_id", "request"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The push service's broadcast of a message pushed by the server. */
	private void push(String message) {
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
				.putExtra("message", message));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Bound and logged in: the server has the push id and the app takes pushes. */
	private void boundAndLoggedIn() {
		bind("push-7");
		logIn();
		waitFor(() -> AppPrefs.isBdCanPush(app));
	}

	@Test
	public void bindingKeepsThePushIdThatLoginSendsToTheServer() {
		bind("push-7");
		assertEquals("push-7", AppPrefs.getBdPushId(app));
		bind("");
		assertEquals("push-7", AppPrefs.getBdPushId(app));
		logIn();
		waitFor(() -> AppPrefs.isBdCanPush(app));
	}

	@Test
	public void unreadCountShowsOnTheMyselfTab() {
		boundAndLoggedIn();
		Intent intent = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 4);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, intent).setup().get();
		assertEquals(View.GONE, main.findViewById(R.id.tv_memberManage_unreadTips).getVisibility());
		push("{\"unreadCount\":\"7\"}");
		assertEquals("7", AppPrefs.getUnreadCount(app));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_memberManage_unreadTips).getVisibility());
		assertEquals("7", text(main, R.id.tv_memberManage_unreadTips));
		push("{\"unreadCount\":\"150\"}");
		assertEquals("99+", text(main, R.id.tv_memberManage_unreadTips));
	}

	@Test
	public void unreadCommentCountShowsInTheFriendCircle() {
		boundAndLoggedIn();
		FriendCircleActivity circle = Robolectric.buildActivity(FriendCircleActivity.class, openFromHome(13)).setup().get();
		push("{\"unreadCommentCount\":3}");
		assertEquals(3, AppPrefs.getFriendUnreadCount(app));
		assertEquals("3条新消息", text(circle, R.id.unread_message));
	}

	@Test
	public void merchantMessagesLightTheirDotsOnTheMerchantPage() {
		boundAndLoggedIn();
		MyApplication.pageCount = 0;
		Intent tab = new Intent(app, MainTabFragmentActivity.class).putExtra("tab", 2);
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, tab).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.grid_view);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		grid.performItemClick(null, 0, 0);
		SjlmMainTabFragmentActivity page = Robolectric.buildActivity(SjlmMainTabFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(View.GONE, page.findViewById(R.id.unreadSeckillDot).getVisibility());
		push("{\"merchantTypeId\":\"1\",\"merchantId\":\"m1\",\"businessType\":\"2\",\"infoTypeId\":\"\"}");
		assertEquals(View.VISIBLE, page.findViewById(R.id.unreadSeckillDot).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.unreadInfoDot).getVisibility());
		// several at once: stored together, then one broadcast
		push("[{\"merchantTypeId\":\"1\",\"merchantId\":\"m1\",\"businessType\":\"1\",\"infoTypeId\":\"3\"},"
				+ "{\"merchantTypeId\":\"1\",\"merchantId\":\"m2\",\"businessType\":\"2\",\"infoTypeId\":\"\"}]");
		assertEquals(View.VISIBLE, page.findViewById(R.id.unreadInfoDot).getVisibility());
	}

	@Test
	public void pushesAreDroppedWhenPushIsOffOrUnreadable() {
		push("{\"unreadCount\":\"7\"}");
		assertEquals("", AppPrefs.getUnreadCount(app));
		boundAndLoggedIn();
		push("{\"unreadCount\":");
		assertEquals("", AppPrefs.getUnreadCount(app));
		// only the first kind that a message carries counts
		push("{\"unreadCommentCount\":2,\"unreadCount\":\"7\"}");
		assertEquals(2, AppPrefs.getFriendUnreadCount(app));
		assertEquals("", AppPrefs.getUnreadCount(app));
	}
}
