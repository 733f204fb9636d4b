/*
 * Robolectric tests of paying for a booking made with bookAndOpenPay. setPayPassword walks the
 * forgotten-payment-password screen: the phone number, the SMS code read back from the server's
 * phoneCodes map, then the new password typed twice. payFromBalance ticks balance deduction, types
 * the password and presses pay once it is enabled. The tests pay from the balance after a password
 * is set, are refused when the balance is short, and see Alipay and UnionPay report the payment as
 * not made. Each test checks the booking's bookingPayState on the server.
 */
package com.ixvetor.jszx.activity.reservation;

import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.bookAndOpenPay;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.next;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.login.ForgetPaymentPasswdActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

public class ReservationInfoPayActivityTest extends ServerSupport {

	/** 在找回支付密码页用短信验证码设置支付密码 */
	public static void setPayPassword(StandInServer server, ForgetPaymentPasswdActivity screen, String password) {
		type(screen, R.id.et_phone, "13800000000");
		screen.findViewById(R.id.btn_code).performClick();
		// The code the server recorded for this phone is awaited and then typed into et_name,
		// which is the code field on this screen.
		type(screen, R.id.et_name, waitFor(() -> server.phoneCodes.get("13800000000")));
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> screen.findViewById(R.id.step_two_layout).getVisibility() == View.VISIBLE);
		type(screen, R.id.et_new_passwd, password);
		type(screen, R.id.et_confirm_new_passwd, password);
		screen.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> screen.isFinishing());
	}

	/** 勾余额抵扣, 输入支付密码, 点确认支付 */
	public static void payFromBalance(ReservationInfoPayActivity pay, String password) {
		// Tapping the row toggles the box, so it is tapped only while unchecked; tapping it on a
		// repeat call would untick it.
		if (!pay.balanceDeductCheckBox.isChecked())
			pay.findViewById(R.id.balanceDedu_row).performClick();
		type(pay, R.id.payPasswd_edit, password);
		waitFor(() -> pay.payButton.isEnabled());
		pay.payButton.performClick();
	}

	@Test
	public void payFromBalanceWithPaymentPassword() {
		logIn();
		ReservationInfoPayActivity pay = bookAndOpenPay("1");
		payFromBalance(pay, "888888");
		// 还没有支付密码: 到找回支付密码页去设置
		Intent setPassword = next(pay, ForgetPaymentPasswdActivity.class);
		setPayPassword(server, open(ForgetPaymentPasswdActivity.class, setPassword), "888888");
		// Robolectric does not carry the finished screen's result back by itself, so RESULT_OK is
		// delivered to the pay screen by hand.
		shadowOf(pay).receiveResult(setPassword, Activity.RESULT_OK, null);
		payFromBalance(pay, "111111");
		waitFor(() -> ShadowToast.showedToast("支付密码错误"));
		// A wrong password leaves the booking unpaid, so its state stays "0".
		assertEquals("0", server.bookings.get(0).getString("bookingPayState"));
		payFromBalance(pay, "888888");
		ReservationQueryActivity result = open(ReservationQueryActivity.class, next(pay, ReservationQueryActivity.class));
		assertEquals(pay.getString(R.string.pay_result_success), text(result, R.id.query_result_text));
		// One player costs 680.00, and this is the balance left after that payment.
		waitFor(() -> text(result, R.id.query_balance_text).equals("账户余额：320.00元"));
		assertEquals("1", server.bookings.get(0).getString("bookingPayState"));
	}

	@Test
	public void balanceShortOfThePriceIsRefused() {
		logIn();
		// Two players cost 2 × 680.00 = 1360.00, which the balance does not cover, so the payment
		// is refused and the state stays "0".
		ReservationInfoPayActivity pay = bookAndOpenPay("2");
		payFromBalance(pay, "888888");
		setPayPassword(server, open(ForgetPaymentPasswdActivity.class, next(pay, ForgetPaymentPasswdActivity.class)), "888888");
		payFromBalance(pay, "888888");
		waitFor(() -> ShadowToast.showedToast("余额不足"));
		assertEquals("0", server.bookings.get(0).getString("bookingPayState"));
	}

	@Test
	public void alipayAndUnionPayAnswerUnpaid() {
		logIn();
		ReservationInfoPayActivity pay = bookAndOpenPay("1");
		waitFor(() -> pay.aliPayRow.getVisibility() == View.VISIBLE && pay.golfPayRow.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, pay.thirdPayRow.getVisibility());
		pay.aliPayRow.performClick();
		pay.payButton.performClick();
		waitFor(() -> ShadowToast.showedToast("用户取消"));
		pay.golfPayRow.performClick();
		// Tapping the golfPay row, which leads to the UnionPay screen, clears the Alipay box, so
		// only one of the two is ticked.
		assertEquals(false, pay.aliPayCheckBox.isChecked());
		waitFor(() -> pay.payButton.isEnabled());
		pay.payButton.performClick();
		// 银联的替身界面答未支付, 结果交回支付页
		PayActivity unionPay = open(PayActivity.class, next(pay, PayActivity.class));
		// The UnionPay screen's own result code and Intent are relayed to the pay screen, which
		// shows the cancel message in a dialog.
		shadowOf(pay).receiveResult(unionPay.getIntent(), shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
		assertEquals("用户取消了支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("0", server.bookings.get(0).getString("bookingPayState"));
	}
}
