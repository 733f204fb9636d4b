/*
 * Tests the change-password screen reached from the "me" tab. A wrong old password is refused by
 * the server and a mismatched confirmation is refused on the device. After a successful change,
 * logsIn shows that only the new password works. change fills the three fields and submits; logsIn
 * drives a fresh LoginActivity and reports whether the login succeeded.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.next;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyselfUpdatePasswdActivityTest extends ServerSupport {

	/** 我的标签里点修改密码 */
	private static MyselfUpdatePasswdActivity passwordScreen() {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_changePswd).performClick();
		// open and next are the shared helpers from ReservationOrderActivityTest: they take the
		// intent the tab started and build the screen from it.
		return open(MyselfUpdatePasswdActivity.class, next(main, MyselfUpdatePasswdActivity.class));
	}

	private static void change(MyselfUpdatePasswdActivity screen, String old, String password, String again) {
		type(screen, R.id.oldPasswordInput, old);
		type(screen, R.id.newPasswordInput, password);
		type(screen, R.id.confirmInput, again);
		screen.findViewById(R.id.btn_update_passwd).performClick();
	}

	/** 在登录页用这个密码登录, 答登录页是否因登录成功而关闭 */
	private static boolean logsIn(String password) {
		// Resetting first keeps a toast from an earlier step from being taken as the answer to
		// this login.
		ShadowToast.reset();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_account, "13800000000");
		type(login, R.id.et_password, password);
		login.findViewById(R.id.btn_login).performClick();
		// The wait ends on either outcome, success closing the screen or the wrong-credentials
		// toast, so a failed login returns false instead of hanging.
		waitFor(() -> login.isFinishing() || "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		return login.isFinishing();
	}

	@Test
	public void wrongOldPasswordIsRefusedAndANewOneLogsIn() {
		logIn();
		MyselfUpdatePasswdActivity screen = passwordScreen();
		// 111111 is not the current password, so the server refuses the change and the screen
		// stays open; 123456 is the password logIn used.
		change(screen, "111111", "654321", "654321");
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		change(screen, "123456", "654321", "654321");
		waitFor(() -> screen.isFinishing());
		assertEquals(screen.getString(R.string.reset_passwd_success), ShadowToast.getTextOfLatestToast());
		// After the change the old password fails and the new one succeeds.
		assertFalse(logsIn("123456"));
		assertTrue(logsIn("654321"));
	}

	@Test
	public void aConfirmationThatDiffersIsRefusedBeforeSending() {
		logIn();
		MyselfUpdatePasswdActivity screen = passwordScreen();
		// The confirmation 654322 differs from 654321, so the screen refuses before sending
		// anything; the toast is checked at once, with no wait.
		change(screen, "123456", "654321", "654322");
		assertEquals(screen.getString(R.string.confirmpasswdfalse), ShadowToast.getTextOfLatestToast());
		// The password is unchanged, so 123456 still logs in.
		assertTrue(logsIn("123456"));
	}
}
