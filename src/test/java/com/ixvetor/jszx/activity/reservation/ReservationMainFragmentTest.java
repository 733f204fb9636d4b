/*
 * Robolectric tests of the booking tab's course list, plus static helpers that the other booking
 * tests share. openTab opens the tab from the home screen's first grid cell, names reads the
 * listed course names, started finds the next screen opened for a result, and cityText reads the
 * city heading. The tests cover the list for the located city with a pull to refresh, narrowing
 * the list to a chosen province and city, and choosing the whole country. Results from the
 * province and city pickers are passed back by hand, innermost first.
 */
package com.ixvetor.jszx.activity.reservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.Venues;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class ReservationMainFragmentTest extends ServerSupport {

	/** 首页第一个宫格打开的预订标签 */
	static MainTabFragmentActivity openTab() {
		return Robolectric.buildActivity(MainTabFragmentActivity.class, openFromHome(0)).setup().get();
	}

	/** 列表中的球场名(第 0 行是下拉刷新的表头) */
	static String names(Activity activity) {
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.venues_listview)).getRefreshableView();
		StringBuilder names = new StringBuilder();
		// The loop starts at 1 to skip the header, and the names are joined with commas, e.g.
		// "朝阳湖高尔夫球场,西山高尔夫俱乐部" for two course rows.
		for (int i = 1; i < list.getAdapter().getCount(); i++)
			names.append(names.length() == 0 ? "" : ",").append(((Venues) list.getAdapter().getItem(i)).getVenuesName());
		return names.toString();
	}

	/** activity 为结果打开的下一个 screen 界面 */
	static IntentForResult started(Activity activity, Class<?> screen) {
		// Started Intents aimed at other screens are drained and dropped; returning null keeps the
		// wait going until a matching Intent appears.
		return waitFor(() -> {
			IntentForResult next;
			while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null)
				if (next.intent.getComponent().getClassName().equals(screen.getName()))
					return next;
			return null;
		});
	}

	static String cityText(Activity activity) {
		return ((TextView) activity.findViewById(R.id.city_text)).getText().toString();
	}

	@Test
	public void tabListsCoursesOfLocatedCityAndPullRefreshes() {
		MainTabFragmentActivity main = openTab();
		waitFor(() -> cityText(main).equals("北京"));
		assertEquals("朝阳湖高尔夫球场,西山高尔夫俱乐部", names(main));

		View pull = main.findViewById(R.id.venues_listview);
		// Child 0 of the pull-to-refresh view is its header, whose text shows the refresh state.
		TextView state = (TextView) ((ViewGroup) pull).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A down at y=5, a move to y=400 and an up drag the list 395 pixels down, which starts a
		// refresh. The header then reads "正在刷新..." and hides once the reload is done.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
		assertEquals("正在刷新...", state.getText().toString());
		waitFor(() -> state.getVisibility() == View.GONE);
		assertEquals("朝阳湖高尔夫球场,西山高尔夫俱乐部", names(main));
	}

	@Test
	public void chosenProvinceAndCityAreListed() {
		MainTabFragmentActivity main = openTab();
		waitFor(() -> cityText(main).equals("北京"));
		main.findViewById(R.id.city_text).performClick();
		IntentForResult toProvince = started(main, ReservationProvinceActivity.class);
		ReservationProvinceActivity province = Robolectric.buildActivity(ReservationProvinceActivity.class, toProvince.intent).setup().get();
		ListView provinces = (ListView) province.findViewById(R.id.choose_city_listView);
		// 全部, 再是有球场的省份(江苏没有)
		waitFor(() -> provinces.getAdapter().getCount() == 4);
		// Row 3, counted from "全部" in row 0, is a province with a single city, which is Shenzhen.
		provinces.performItemClick(null, 3, 3);
		IntentForResult toCity = started(province, ReservationCityActivity.class);
		ReservationCityActivity city = Robolectric.buildActivity(ReservationCityActivity.class, toCity.intent).setup().get();
		ListView cities = (ListView) city.findViewById(R.id.choose_city_listView);
		assertEquals(1, cities.getAdapter().getCount());
		cities.performItemClick(null, 0, 0);
		// The city's result goes to the province screen first, and the province then sets its own
		// result, which is passed on to the tab; this follows the order in which the screens
		// close.
		shadowOf(province).receiveResult(toCity.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
		shadowOf(main).receiveResult(toProvince.intent, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
		waitFor(() -> names(main).equals("观澜湖高尔夫球会"));
		assertEquals("深圳市", cityText(main));
	}

	@Test
	public void wholeCountryListsAllCourses() {
		MainTabFragmentActivity main = openTab();
		waitFor(() -> cityText(main).equals("北京"));
		main.findViewById(R.id.city_text).performClick();
		IntentForResult toProvince = started(main, ReservationProvinceActivity.class);
		ReservationProvinceActivity province = Robolectric.buildActivity(ReservationProvinceActivity.class, toProvince.intent).setup().get();
		ListView provinces = (ListView) province.findViewById(R.id.choose_city_listView);
		waitFor(() -> provinces.getAdapter().getCount() == 4);
		// Row 0, "全部", returns straight to the tab without a city screen, and all four courses are
		// then listed.
		provinces.performItemClick(null, 0, 0);
		shadowOf(main).receiveResult(toProvince.intent, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
		waitFor(() -> cityText(main).equals("全部"));
		waitFor(() -> names(main).split(",").length == 4);
	}
}
