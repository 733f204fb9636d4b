/*
 * Tests venue search opened from the reservation tab. openFind waits for the located city, sets
 * the play time one year ahead, and returns the search screen. search types a name, submits, and
 * builds the ReservationMainFragmentActivity that the search starts. The tests check that a name
 * match, no match and a price range each give the expected venue list and city label.
 */
package com.ixvetor.jszx.activity.reservation;

import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.cityText;
import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.names;
import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ReservationFindActivityTest extends ServerSupport {

	/** 从预订标签打开搜索, 等定位的城市显示后选明年的打球时间 */
	private ReservationFindActivity openFind() {
		MainTabFragmentActivity main = openTab();
		// The search screen opens only after the tab shows the located city, and the test then
		// waits for the same city on the search screen.
		waitFor(() -> cityText(main).equals("北京"));
		main.findViewById(R.id.find_text).performClick();
		ReservationFindActivity find = Robolectric.buildActivity(ReservationFindActivity.class, waitForStart(main)).setup().get();
		waitFor(() -> ((TextView) find.findViewById(R.id.cityText)).getText().toString().equals("北京"));
		find.findViewById(R.id.playTimeLayout).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		NumberPicker year = (NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
		// Adding one to the year picker's value puts the play time in the future.
		year.setValue(year.getValue() + 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A non-empty play-time text shows that the choice was accepted.
		waitFor(() -> ((TextView) find.findViewById(R.id.playTimeText)).getText().length() > 0);
		return find;
	}

	private ReservationMainFragmentActivity search(ReservationFindActivity find, String name) {
		((EditText) find.findViewById(R.id.venuesNameEdit)).setText(name);
		find.findViewById(R.id.searchButton).performClick();
		// Each search starts a new results activity, so several searches can be made from the same
		// search screen.
		return Robolectric.buildActivity(ReservationMainFragmentActivity.class, waitForStart(find)).setup().get();
	}

	@Test
	public void searchByNameListsMatchesOrNone() {
		ReservationFindActivity find = openFind();
		ReservationMainFragmentActivity found = search(find, "西山");
		waitFor(() -> names(found).equals("西山高尔夫俱乐部"));
		// A name match keeps the located city, 北京, as the city label.
		assertEquals("北京", cityText(found));
		ReservationMainFragmentActivity none = search(find, "潜水");
		// With no match the city label becomes "全部" and the venue list is empty.
		waitFor(() -> cityText(none).equals("全部"));
		assertEquals("", names(none));
	}

	@Test
	public void priceRangeLimitsTheSearch() {
		ReservationFindActivity find = openFind();
		find.findViewById(R.id.priceText).performClick();
		// Item 1 of the price dialog is the "500以下" range.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("500以下", ((TextView) find.findViewById(R.id.priceText)).getText().toString());
		// An empty name leaves only the price range as a filter, and 西山高尔夫俱乐部 is the one venue it
		// lets through.
		ReservationMainFragmentActivity found = search(find, "");
		waitFor(() -> names(found).equals("西山高尔夫俱乐部"));
	}
}
