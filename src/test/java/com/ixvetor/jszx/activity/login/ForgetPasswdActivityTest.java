/*
 * Tests resetting a password with an SMS code. requestCode types a phone and returns the code that
 * the server recorded for it. receiveSms broadcasts an incoming message so the screen can copy the
 * code into its code field. setNewPassword completes the second step and expects the screen to
 * finish with RESULT_OK. After a reset, the login screen must refuse the old password and accept
 * the new one. Other cases cover an unknown phone, a message without the code prefix, a wrong
 * code, and the payment password screen reached from the myself tab.
 */
package com.ixvetor.jszx.activity.login;

import static com.ixvetor.jszx.activity.login.LoginFragmentTest.logInWith;
import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.login.LoginFragmentTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPasswdActivityTest extends ServerSupport {

	/** 一条收到的短信(GSM SMS-DELIVER, UCS2 正文), 如手机收到服务器打印的那条 */
	private void receiveSms(String body) {
		// The body is UCS2, so each character takes two bytes; six characters of prefix plus a
		// six-digit code give 24 bytes.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// A fixed 16-byte header in which only the last byte varies: it is the body's byte length,
		// 24 in the example above.
		pdu.write(new byte[] { 0, 4, 4, (byte) 0x81, 0x01, 0x69, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0, (byte) text.length }, 0, 16);
		pdu.write(text, 0, text.length);
		// Receivers read raw PDUs from the "pdus" extra, one array entry per message part.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu.toByteArray() }));
		// Idling the main looper runs the receiver before the test reads the code field.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private String requestCode(Activity screen, String phone) {
		type(screen, R.id.et_phone, phone);
		screen.findViewById(R.id.btn_code).performClick();
		// Both the register and forget screens use et_phone and btn_code, so this helper serves
		// both.
		return waitFor(() -> server.phoneCodes.get(phone));
	}

	private static void submit(Activity screen) {
		screen.findViewById(R.id.btn_submit).performClick();
	}

	private static void setNewPassword(Activity screen, String password) {
		// The second step only shows once the server has accepted the code.
		waitFor(() -> screen.findViewById(R.id.step_two_layout).getVisibility() == View.VISIBLE);
		type(screen, R.id.et_new_passwd, password);
		type(screen, R.id.et_confirm_new_passwd, password);
		submit(screen);
		waitFor(() -> screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void resetForgottenPasswordWithSmsCodeThenLogIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_forget_passwd).performClick();
		ForgetPasswdActivity forget = Robolectric.buildActivity(ForgetPasswdActivity.class, waitForStart(login)).setup().get();
		String code = requestCode(forget, "13800000000");
		receiveSms("您的验证码是" + code);
		// The SMS text was parsed into the code field, here et_name.
		assertEquals(code, ((TextView) forget.findViewById(R.id.et_name)).getText().toString());
		submit(forget);
		setNewPassword(forget, "newpw1");
		logInWith(login, "13800000000", "123456");
		// The old password must now be refused.
		waitFor(() -> "手机号或密码错误".equals(toast()));
		logInWith(login, "13800000000", "newpw1");
		waitFor(() -> login.isFinishing());
	}

	@Test
	public void unknownPhoneAndWrongCodeAreRefused() {
		ForgetPasswdActivity forget = Robolectric.buildActivity(ForgetPasswdActivity.class).setup().get();
		type(forget, R.id.et_phone, "13911112222");
		forget.findViewById(R.id.btn_code).performClick();
		waitFor(() -> "该手机号未注册".equals(toast()));
		String code = requestCode(forget, "13800000000");
		// This message lacks the expected prefix, so the field below stays empty.
		receiveSms("广告 " + code);
		assertEquals("", ((TextView) forget.findViewById(R.id.et_name)).getText().toString());
		submit(forget);
		// An empty code is checked on the device, so the toast is there at once without waiting.
		assertEquals(forget.getString(R.string.forget_passwd_name), toast());
		type(forget, R.id.et_name, code + "9");
		submit(forget);
		waitFor(() -> "验证码错误".equals(toast()));
		// A refused code keeps the screen on step 1.
		assertEquals(1, forget.step);
	}

	@Test
	public void resetPaymentPasswordFromMyselfTab() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_paymentPassword).performClick();
		ForgetPaymentPasswdActivity pay = Robolectric.buildActivity(ForgetPaymentPasswdActivity.class, waitForStart(main)).setup().get();
		String code = requestCode(pay, "13800000000");
		// A wrong code first, then the right one, so both answers are checked on this screen too.
		type(pay, R.id.et_name, code + "9");
		submit(pay);
		waitFor(() -> "验证码错误".equals(toast()));
		type(pay, R.id.et_name, code);
		submit(pay);
		setNewPassword(pay, "888888");
	}
}
