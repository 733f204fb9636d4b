/*
 * A logged-in member opens their sign-up lists from the myself tab, which is home item 4. One test
 * cancels a sign-up with a row button and a confirm dialog. Another edits a pending sign-up
 * through the order form, and a third cancels a merchant sign-up. Pausing and resuming the list
 * screen makes it fetch again, which is how the tests see server-side changes such as the new
 * state name.
 */
package com.ixvetor.jszx.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.singup.SingupOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyselfApplyQueryActivityTest extends ServerSupport {

	/** The screen an item of the myself tab opens, as the member area starts it. */
	private Intent fromMyselfTab(int item) {
		// Logging in first makes the tab show the member items that open these screens.
		logIn();
		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class, openFromHome(4)).setup().get();
		main.findViewById(item).performClick();
		// Returns the started intent rather than an activity, so the caller builds the screen with
		// its extras.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Taps the row's view with the given id and confirms the dialog it opens. */
	private static void tapAndConfirm(ListView list, int position, int id) {
		// getView builds a fresh row for the position, so the click runs that row's listener.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void mySignUpsListAndOneIsCancelled() {
		ActivityController<MyselfApplyQueryActivity> screen = Robolectric.buildActivity(MyselfApplyQueryActivity.class,
				fromMyselfTab(R.id.rl_myself_queryApply)).setup();
		MyselfApplyQueryActivity mine = screen.get();
		waitFor(() -> mine.orders.size() == 3);
		assertEquals("冬季友谊赛", mine.orders.get(0).getCompetitionName());
		assertEquals("已通过", mine.orders.get(1).getApplyStateName());
		ListView list = (ListView) mine.findViewById(R.id.lv_order);
		// Row 0 hides its cancel hint, while row 1, tapped next, shows it.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.apply_order_hint).getVisibility());
		tapAndConfirm(list, 1, R.id.apply_order_hint);
		// Cancelling sets the apply status to "0" in the local list before any reload.
		waitFor(() -> "0".equals(mine.orders.get(1).getApplyStatus()));
		assertEquals(mine.getString(R.string.toast_cancel_success), ShadowToast.getTextOfLatestToast());
		// The state name only changes once the screen resumes and reloads.
		screen.pause().resume();
		waitFor(() -> "已取消".equals(mine.orders.get(1).getApplyStateName()));
	}

	@Test
	public void aPendingSignUpIsChanged() {
		ActivityController<MyselfApplyQueryActivity> screen = Robolectric.buildActivity(MyselfApplyQueryActivity.class,
				fromMyselfTab(R.id.rl_myself_queryApply)).setup();
		MyselfApplyQueryActivity mine = screen.get();
		waitFor(() -> mine.orders.size() == 3);
		((ListView) mine.findViewById(R.id.lv_order)).performItemClick(null, 2, 2);
		Intent edit = shadowOf(mine).getNextStartedActivity();
		// The edit intent carries Type 1, and the form then shows the order's saved remark.
		assertEquals(1, edit.getIntExtra("Type", -1));
		SingupOrderActivity form = Robolectric.buildActivity(SingupOrderActivity.class, edit).setup().get();
		assertEquals("两人同行", ((EditText) form.findViewById(R.id.remarkEdit)).getText().toString());
		form.findViewById(R.id.dinnerLayout).performClick();
		AlertDialog dinner = ShadowAlertDialog.getLatestAlertDialog();
		// The dinner dialog preselects item 0; choosing item 1 stores isDinner "0".
		assertEquals(0, dinner.getListView().getCheckedItemPosition());
		shadowOf(dinner).clickOnItem(1);
		((EditText) form.findViewById(R.id.remarkEdit)).setText("一人参加");
		form.findViewById(R.id.buttonConfirm3).performClick();
		waitFor(() -> form.isFinishing());
		screen.pause().resume();
		// The change shows only after the list is fetched again on resume.
		waitFor(() -> "0".equals(mine.orders.get(2).getIsDinner()));
		assertEquals("一人参加", mine.orders.get(2).getRemark());
	}

	@Test
	public void myMerchantSignUpIsListedAndCancelled() {
		ActivityController<MyselfMerchantApplyQueryActivity> screen = Robolectric.buildActivity(MyselfMerchantApplyQueryActivity.class,
				fromMyselfTab(R.id.rl_myself_merchantApply)).setup();
		MyselfMerchantApplyQueryActivity mine = screen.get();
		waitFor(() -> mine.orders.size() == 1);
		assertEquals("三亚球场五日游", mine.orders.get(0).getCompetitionName());
		tapAndConfirm((ListView) mine.findViewById(R.id.lv_singup_query_list), 0, R.id.cancel);
		waitFor(() -> "0".equals(mine.orders.get(0).getApplyStatus()));
		screen.pause().resume();
		waitFor(() -> "已取消".equals(mine.orders.get(0).getApplyStateName()));
	}
}
