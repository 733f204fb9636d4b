/*
 * Books a lesson with a coach from start to finish and checks the refusals on the booking form.
 * openReservation logs in, opens 王建国's page through the other coach tests' helpers and follows the
 * reserve tap into CoachReservationActivity. pickTime sets only the year in the time dialog,
 * relative to the current year, so the tests hold whatever day they run. The booking test follows
 * the new order into the member area's coach list; the other two cover a missing or past time and
 * a missing or ended login.
 */
package com.ixvetor.jszx.activity.coach;

import static com.ixvetor.jszx.activity.coach.CoachInfoActivityTest.openCoach;
import static com.ixvetor.jszx.activity.coach.CoachMainActivityTest.openCoaches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.activity.myself.MyselfCoachQueryActivity;
import com.ixvetor.jszx.model.CoachOrder;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CoachReservationActivityTest extends ServerSupport {

	/** 登录后从王建国的教练页点"预约" */
	private CoachReservationActivity openReservation() {
		logIn();
		CoachInfoActivity info = openCoach(openCoaches(), 1, "2");
		info.findViewById(R.id.reserveLayout).performClick();
		return Robolectric.buildActivity(CoachReservationActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
	}

	/** 在时间选择框里把年份改为今年加 years, 点确定 */
	private static void pickTime(CoachReservationActivity reservation, int years) {
		// The time dialog's first child is taken as the year picker; this year plus 1 gives a
		// future time, plus -1 a past one.
		reservation.findViewById(R.id.libOrderTimeLayout).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the positive button posted, so timeText and the
		// toast are read after it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bookedLessonIsListedAmongMyCoachLessons() {
		CoachReservationActivity reservation = openReservation();
		pickTime(reservation, 1);
		// The time is read back from the form because it is built from the current date and can't
		// be written into the test.
		String time = reservation.timeText.getText().toString();
		((EditText) reservation.findViewById(R.id.remarkeEditText)).setText("想练长杆");
		reservation.findViewById(R.id.csSubmitButton).performClick();
		waitFor(() -> reservation.isFinishing());
		assertEquals(reservation.getString(R.string.reservation_success_tip), ShadowToast.getTextOfLatestToast());

		// 会员区"我的教练"
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, openFromHome(4)).setup().get();
		// The order is looked up through the member area's list, a screen apart from the booking
		// form.
		main.findViewById(R.id.rl_myself_coachQuery).performClick();
		MyselfCoachQueryActivity lessons = Robolectric.buildActivity(MyselfCoachQueryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = (ListView) lessons.findViewById(R.id.lv_coach_order);
		waitFor(() -> list.getAdapter().getCount() == 1);
		CoachOrder order = (CoachOrder) list.getAdapter().getItem(0);
		assertEquals("王建国", order.getInstructorName());
		// The listed order time is the form's text with seconds added, so a time shown ending in
		// 10:30 comes back ending in 10:30:00.
		assertEquals(time + ":00", order.getOrderTime());
		assertEquals("想练长杆", order.getOrderRemark());
		// A newly booked lesson is listed as 待确认.
		assertEquals("待确认", order.getStateName());
	}

	@Test
	public void anEmptyOrPastTimeIsRefused() {
		CoachReservationActivity reservation = openReservation();
		// Submitting before any time is picked only shows error_not_select_time.
		reservation.findViewById(R.id.csSubmitButton).performClick();
		assertEquals(reservation.getString(R.string.error_not_select_time), ShadowToast.getTextOfLatestToast());
		// A time a year back is turned down as soon as it is picked: the tip toast shows, timeText
		// stays empty and the screen stays open.
		pickTime(reservation, -1);
		assertEquals(reservation.getString(R.string.bus_reservation_tip), ShadowToast.getTextOfLatestToast());
		assertEquals("", reservation.timeText.getText().toString());
		assertFalse(reservation.isFinishing());
	}

	@Test
	public void bookingAsksToLogInFirstOrAgainWhenTheSessionEnded() {
		// Without logIn the reserve tap on the coach page goes to LoginActivity instead of the
		// booking form.
		CoachInfoActivity info = openCoach(openCoaches(), 1, "2");
		info.findViewById(R.id.reserveLayout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		CoachReservationActivity reservation = openReservation();
		pickTime(reservation, 1);
		// Replacing the logged-in member's session code makes the submit come back as an ended
		// session; the form must then start LoginActivity, stay open and have closed its loading
		// dialog.
		app.getMember().setSessionCode("expired");
		reservation.findViewById(R.id.csSubmitButton).performClick();
		// waitForStart is used because the login screen is started only once the reply arrives.
		Intent login = waitForStart(reservation);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertFalse(reservation.isFinishing());
		assertFalse(reservation.loadingDialog.isShowing());
	}
}
