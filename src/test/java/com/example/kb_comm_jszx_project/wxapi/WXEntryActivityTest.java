/*
 * Robolectric tests for WXEntryActivity launched the way WeChat would launch it. fromWeChat aims
 * the given intent at the activity, checks that the manifest exports it, and runs the activity
 * through its full setup. The tests check that a getMessageFromWX command starts AppWecome and
 * finishes the entry activity, and that a showMessageFromWX command shows a toast only when it
 * carries extInfo text.
 */
package com.example.kb_comm_jszx_project.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.AppWecome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends ServerSupport {

	/** WeChat starts the callback activity with its request, as the manifest lets it. */
	private WXEntryActivity fromWeChat(Intent request) {
		request.setClassName(app, WXEntryActivity.class.getName());
		// If the activity were not exported another app could not start it, so the test fails here
		// before launching.
		assertTrue(app.getPackageManager().resolveActivity(request, 0).activityInfo.exported);
		return Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();
	}

	@Test
	public void requestFromWeChatOpensTheApp() {
		WXEntryActivity entry = fromWeChat(new Intent().putExtra("command", "getMessageFromWX"));
		assertEquals(AppWecome.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
		assertTrue(entry.isFinishing());
	}

	@Test
	public void appExtendMessageShowsItsTextAndOthersNothing() {
		fromWeChat(new Intent().putExtra("command", "showMessageFromWX"));
		// Checked before the second launch: with no extInfo no toast may appear, so the latest
		// toast is still null.
		assertNull(ShadowToast.getTextOfLatestToast());
		fromWeChat(new Intent().putExtra("command", "showMessageFromWX").putExtra("extInfo", "来自微信的球场邀请"));
		assertEquals("来自微信的球场邀请", ShadowToast.getTextOfLatestToast());
	}
}
