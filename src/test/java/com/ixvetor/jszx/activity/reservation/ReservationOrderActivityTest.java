/*
 * Robolectric tests of the booking form, with static helpers that the payment tests reuse.
 * orderScreen reaches the form from the first course's detail screen, and pickTime sets the
 * date-time wheels and confirms the dialog. bookAndOpenPay chooses FUTURE, waits for the price,
 * enters the number of players, submits and opens the pay screen. next and open find and build
 * whatever screen an activity starts. The test checks the form's refusals and then the booking the
 * server stores.
 */
package com.ixvetor.jszx.activity.reservation;

import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.cityText;
import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReservationOrderActivityTest extends ServerSupport {

	/** 明年的一个打球时间 */
	public static final String FUTURE = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-05-15 08:30";

	/** activity 启动的下一个 screen 界面 */
	public static Intent next(Activity activity, Class<?> screen) {
		// This is the same draining search as ReservationMainFragmentTest.started, but for screens
		// started without a result.
		return waitFor(() -> {
			Intent next;
			while ((next = shadowOf(activity).getNextStartedActivity()) != null)
				if (next.getComponent().getClassName().equals(screen.getName()))
					return next;
			return null;
		});
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** 最近的对话框点确定 */
	public static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the positive button posted, before the caller
		// checks its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 预订标签里第一个球场(朝阳湖)的详情页点预订, 到预订单 */
	static ReservationOrderActivity orderScreen() {
		MainTabFragmentActivity main = openTab();
		waitFor(() -> cityText(main).equals("北京"));
		((PullToRefreshListView) main.findViewById(R.id.venues_listview)).getRefreshableView().performItemClick(null, 1, 1);
		ReservationInfoActivity info = open(ReservationInfoActivity.class, waitForStart(main));
		info.findViewById(R.id.item_bottom).performClick();
		return open(ReservationOrderActivity.class, next(info, ReservationOrderActivity.class));
	}

	/** 点打球时间, 在滚轮上选 time (yyyy-MM-dd HH:mm) 并确定 */
	static void pickTime(ReservationOrderActivity order, String time) {
		order.findViewById(R.id.order_time_text).performClick();
		ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// Splitting on '-', ' ' and ':' gives five fields (year, month, day, hour, minute), one
		// per wheel in order. For example, "2020-05-15 08:30" gives 2020, 5, 15, 8, 30, since
		// parseInt reads "08" as 8.
		String[] fields = time.split("[- :]");
		for (int i = 0; i < fields.length; i++)
			((NumberPicker) wheels.getChildAt(i)).setValue(Integer.parseInt(fields[i]));
		confirm();
	}

	/** 登录的会员为 players 人订朝阳湖明年的时间, 提交后到支付页 */
	public static ReservationInfoPayActivity bookAndOpenPay(String players) {
		ReservationOrderActivity order = orderScreen();
		pickTime(order, FUTURE);
		// The price appears only after a time is chosen, so the players are entered and the form
		// submitted once the price has loaded.
		waitFor(() -> text(order, R.id.order_price_text).equals("680.00元"));
		type(order, R.id.order_numbers_edit, players);
		order.findViewById(R.id.order_submit_button).performClick();
		return open(ReservationInfoPayActivity.class, next(order, ReservationInfoPayActivity.class));
	}

	@Test
	public void bookATeeTimeRefusesEmptyPastTimesAndNoPlayers() {
		logIn();
		ReservationOrderActivity order = orderScreen();
		assertEquals("朝阳湖高尔夫球场", text(order, R.id.order_venues_name));
		order.findViewById(R.id.order_submit_button).performClick();
		assertEquals(order.getString(R.string.please_choose_play_time), ShadowToast.getTextOfLatestToast());
		pickTime(order, "2020-05-15 08:30");
		// A past time is refused with a toast, and the time field is cleared.
		assertEquals(order.getString(R.string.txt_invalid_time), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(order, R.id.order_time_text));
		pickTime(order, FUTURE);
		waitFor(() -> text(order, R.id.order_price_text).equals("680.00元"));
		order.findViewById(R.id.order_submit_button).performClick();
		waitFor(() -> "请填写打球人数".equals(ShadowToast.getTextOfLatestToast()));
		type(order, R.id.order_numbers_edit, "2");
		type(order, R.id.order_person_edit, "张三");
		waitFor(() -> order.findViewById(R.id.order_submit_button).isEnabled());
		order.findViewById(R.id.order_submit_button).performClick();
		ReservationInfoPayActivity pay = open(ReservationInfoPayActivity.class, next(order, ReservationInfoPayActivity.class));
		assertEquals("朝阳湖高尔夫球场", text(pay, R.id.venues_name_text));
		// Two players at 680.00 each give 1360.00.
		assertEquals("1360.00元", text(pay, R.id.booking_money_text));
		JSONObject booking = server.bookings.get(0);
		// The server stores the time with ":00" seconds appended. It stores the booking as member
		// 1 with the named person, bookingState 1 and bookingPayState 0, which is unpaid.
		assertEquals(FUTURE + ":00", booking.getString("playTime"));
		assertEquals("1/张三/1/0", booking.getString("memberId") + "/" + booking.getString("bookingPersonName") + "/"
				+ booking.getString("bookingState") + "/" + booking.getString("bookingPayState"));
	}
}
