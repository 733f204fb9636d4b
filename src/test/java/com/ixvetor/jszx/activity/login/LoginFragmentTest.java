/*
 * Tests logging in and registering. logInWith and toast are shared with other tests in this
 * package. The cases cover: logging in from the myself tab, which swaps the login layout for the
 * member layout and marks the push id as sent; the tab for a member already logged in; local
 * checks and server refusal on the login screen; registering with an SMS code; and a refused code
 * request for a registered phone.
 */
package com.ixvetor.jszx.activity.login;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.myself.MyselfMyattentionActivity;
import com.ixvetor.jszx.broadcastreceiver.BdPushMessageReceiver;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginFragmentTest extends ServerSupport {

	/**
	 * The same view ids exist on the login screen and the myself tab, so either can be passed.
	 */
	static void logInWith(Activity activity, String phone, String password) {
		type(activity, R.id.et_account, phone);
		type(activity, R.id.et_password, password);
		activity.findViewById(R.id.btn_login).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void logInFromMyselfTabShowsMemberAndSendsPushId() {
		// Binding first stores the push id that a successful login sends; isBdCanPush below turns
		// true once that has happened.
		new BdPushMessageReceiver().onBind(app, 0, "app", "push-1", "channel", "request");
		MainTabFragmentActivity main = myselfTab();
		assertEquals(View.VISIBLE, main.findViewById(R.id.frag_login).getVisibility());
		logInWith(main, "13800000000", "123456");
		waitFor(() -> main.findViewById(R.id.frag_login_ed).getVisibility() == View.VISIBLE);
		assertEquals("张三", ((TextView) main.findViewById(R.id.tv_memberManage_memName)).getText().toString());
		waitFor(() -> AppPrefs.isBdCanPush(app));
	}

	@Test
	public void myselfTabShowsMemberWhenLoggedIn() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		assertEquals(View.GONE, main.findViewById(R.id.frag_login).getVisibility());
		assertEquals("13800000000", ((TextView) main.findViewById(R.id.tv_memberManage_memAccount)).getText().toString());
	}

	@Test
	public void loginScreenRefusesEmptyAndWrongInputThenLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logInWith(login, "", "123456");
		// Empty fields are checked on the device, so these toasts can be asserted without waiting.
		assertEquals(login.getString(R.string.general_empty_text), toast());
		logInWith(login, "13800000000", "");
		assertEquals(login.getString(R.string.login_password_tag), toast());
		logInWith(login, "13800000000", "654321");
		waitFor(() -> "手机号或密码错误".equals(toast()));
		// A wrong password leaves nobody logged in.
		assertFalse(MiscUtil.isLoggedIn(app));
		logInWith(login, "13800000000", "123456");
		waitFor(() -> login.isFinishing());
		// The seeded account has member id "1".
		assertEquals("1", app.getMember().getMemberId());
	}

	@Test
	public void registerWithPhoneCodeThenLoggedInAsNewMember() {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.btn_register).performClick();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, waitForStart(main)).setup().get();
		type(register, R.id.phone_input, "13900000001");
		register.findViewById(R.id.verification_button).performClick();
		String code = waitFor(() -> server.phoneCodes.get("13900000001"));
		register.findViewById(R.id.sex_row).performClick();
		// Sex item 1 is stored as "0", and golf-experience item 0 below is stored as "1", as the
		// asserts at the end show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		register.findViewById(R.id.golf_experience_row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		type(register, R.id.edit_password_input, "pw1234");
		type(register, R.id.password_again_input, "pw1234");
		type(register, R.id.name_edit, "李四");
		type(register, R.id.user_pet_name_edit, "小李");
		// Appending a digit always gives a code that differs from the issued one.
		type(register, R.id.verification_text, code + "9");
		register.findViewById(R.id.register_button).performClick();
		waitFor(() -> "验证码错误".equals(toast()));
		type(register, R.id.verification_text, code);
		register.findViewById(R.id.register_button).performClick();
		waitFor(() -> register.isFinishing());
		// 新会员先去选择关注, 那一页关闭时清除这个标志
		assertEquals(MyselfMyattentionActivity.class.getName(), waitForStart(register).getComponent().getClassName());
		// The attention page normally clears this static flag, but it is never built here; left
		// set, it would send later logins to that page.
		MyApplication.isDebugMode = false;
		Member member = app.getMember();
		assertEquals("13900000001", member.getMemberAccountNum());
		assertEquals("李四", member.getMemberName());
		assertEquals("0", member.getMemberSex());
		assertEquals("1", member.getIsGolfExperience());
		// Registering also logs in, which leaves a non-empty session code.
		assertTrue(MiscUtil.getSessionCode(app).length() > 0);
	}

	@Test
	public void codeForRegisteredPhoneIsRefused() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.phone_input, "13800000000");
		register.findViewById(R.id.verification_button).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "该手机号已注册".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// A registered phone gets a dialog, not a code: nothing is stored in phoneCodes.
		assertTrue(server.phoneCodes.isEmpty());
	}
}
