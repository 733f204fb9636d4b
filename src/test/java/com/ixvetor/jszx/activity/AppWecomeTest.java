/*
 * Checks the start screen's version check and its saved-login handling against the server. An
 * up-to-date, empty or unreachable version list leads straight to the home screen. A newer version
 * raises a dialog: accepting starts the update service and goes home, declining just goes home. A
 * saved member is either logged in or shown the server's error. In each test the server is set up
 * before the activity is built, because building it starts the check.
 */
package com.ixvetor.jszx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.service.UpdateService;
import com.ixvetor.jszx.util.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AppWecomeTest extends ServerSupport {

	private AppWecome start() {
		return Robolectric.buildActivity(AppWecome.class).setup().get();
	}

	@Test
	public void currentVersionEntersHome() {
		AppWecome wecome = start();
		Intent next = waitForStart(wecome);
		assertEquals(NewAppHomeActity.class.getName(), next.getComponent().getClassName());
		assertEquals(wecome.getString(R.string.app_msg_no_updating), wecome.statusText.getText().toString());
		assertTrue(wecome.isFinishing());
	}

	@Test
	public void higherVersionOffersUpdateAndStartsIt() {
		// The test treats version 2 as newer than the installed app, so the update dialog appears.
		server.setLatestVersion("2", "download/jszx2.apk");
		AppWecome wecome = start();
		AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
		assertEquals(wecome.getString(R.string.app_aler_updating_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Other services may also start, so the started services are drained until the update
		// service's intent turns up. A null result keeps waitFor polling.
		Intent update = waitFor(() -> {
			Intent started = shadowOf(app).getNextStartedService();
			while (started != null && !UpdateService.class.getName().equals(started.getComponent().getClassName())) {
				started = shadowOf(app).getNextStartedService();
			}
			return started;
		});
		// The download URL ends with the relative path the server was given.
		assertTrue(update.getStringExtra("URL").endsWith("/download/jszx2.apk"));
		assertEquals(NewAppHomeActity.class.getName(), waitForStart(wecome).getComponent().getClassName());
	}

	@Test
	public void declinedUpdateEntersHome() {
		server.setLatestVersion("2", "download/jszx2.apk");
		AppWecome wecome = start();
		waitFor(ShadowAlertDialog::getLatestAlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(NewAppHomeActity.class.getName(), waitForStart(wecome).getComponent().getClassName());
		assertEquals(wecome.getString(R.string.app_msg_no_updating), wecome.statusText.getText().toString());
	}

	@Test
	public void emptyVersionListEntersHome() throws Exception {
		// Clears the server's private versions list by reflection, so the check finds nothing to
		// compare.
		java.lang.reflect.Field versions = server.getClass().getDeclaredField("versions");
		versions.setAccessible(true);
		((java.util.List<?>) versions.get(server)).clear();
		AppWecome wecome = start();
		assertEquals(NewAppHomeActity.class.getName(), waitForStart(wecome).getComponent().getClassName());
	}

	@Test
	public void failedCheckStillEntersHome() {
		// With the server stopped the check fails, and the screen must still go home.
		server.stop();
		AppWecome wecome = start();
		assertEquals(NewAppHomeActity.class.getName(), waitForStart(wecome).getComponent().getClassName());
	}

	@Test
	public void savedMemberIsLoggedIn() throws Exception {
		// Saves the seed account so the start screen finds a member to log in.
		Member member = new Member();
		member.setMemberId("1");
		member.setMemberAccountNum("13800000000");
		member.setMemberPassword("123456");
		AppHelper.saveMember(app, member);
		start();
		waitFor(() -> loggedIn());
		assertEquals("1", app.getMember().getMemberId());
	}

	@Test
	public void wrongSavedPasswordShowsServerMessage() throws Exception {
		Member member = new Member();
		member.setMemberAccountNum("13800000000");
		member.setMemberPassword("wrong");
		AppHelper.saveMember(app, member);
		start();
		// The toast text comes from the server's login answer.
		assertEquals("手机号或密码错误", waitFor(ShadowToast::getTextOfLatestToast));
		assertFalse(loggedIn());
	}

	/**
	 * Reads the application's private isLoggedIn flag by reflection; if the field is missing, the
	 * test fails.
	 */
	private boolean loggedIn() {
		try {
			java.lang.reflect.Field field = app.getClass().getDeclaredField("isLoggedIn");
			field.setAccessible(true);
			return field.getBoolean(app);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
