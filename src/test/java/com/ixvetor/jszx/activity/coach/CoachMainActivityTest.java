/*
 * Drives the coach list and the separate coach search screen through Robolectric and asserts the
 * names and counts the served data yields as the lists fill. openCoaches builds the list from the
 * home grid and waits for the located city's first page; the reservation tests import it as their
 * starting point. Each test then acts through taps, text or simulated activity results and polls
 * with waitFor, because the lists fill asynchronously. Typing into the list's own box narrows the
 * coaches already listed, while the search screen asks by name across cities.
 */
package com.ixvetor.jszx.activity.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CoachMainActivityTest extends ServerSupport {

	/** 首页"教练预约"打开的教练列表, 定位城市(北京)的第一页已显示 */
	static CoachMainActivity openCoaches() {
		CoachMainActivity coaches = Robolectric.buildActivity(CoachMainActivity.class, openFromHome(5)).setup().get();
		// The first page holds 20 coaches, and waiting for exactly that count keeps callers from
		// reading a half-filled list.
		waitFor(() -> coaches.searchResults.size() == 20);
		return coaches;
	}

	@Test
	public void locatedCityCoachesPageOnPullUpAndReloadOnPullDown() {
		CoachMainActivity coaches = openCoaches();
		assertEquals("北京", coaches.cityText.getText().toString());
		assertEquals("王建国", coaches.searchResults.get(0).getInstructorName());
		// pull with false loads the next page, which adds 2 coaches (20 → 22); the last of them
		// sits at index 21.
		pull(coaches.refreshListView, false);
		waitFor(() -> coaches.searchResults.size() == 22);
		assertEquals("梁辉", coaches.searchResults.get(21).getInstructorName());
		// pull with true reloads from the first page, so the list drops back to 20 instead of
		// growing.
		pull(coaches.refreshListView, true);
		waitFor(() -> coaches.searchResults.size() == 20);
	}

	@Test
	public void chosenCityListsItsCoaches() {
		CoachMainActivity coaches = openCoaches();
		coaches.findViewById(R.id.libMainCityLayout).performClick();
		// Tapping the city row starts the city picker with cityDataType 1, and receiveResult
		// stands in for the picker returning city c2.
		Intent picker = shadowOf(coaches).getNextStartedActivity();
		assertEquals(1, picker.getIntExtra("cityDataType", -1));
		shadowOf(coaches).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("CityId", "c2").putExtra("CityName", "上海市"));
		// Choosing 上海市 replaces the Beijing list with that city's 2 coaches and relabels the city
		// row.
		waitFor(() -> coaches.searchResults.size() == 2);
		assertEquals("宋佳", coaches.searchResults.get(0).getInstructorName());
		assertEquals("上海市", coaches.cityText.getText().toString());
		// 选城市页的第一项"全部": 所有城市的教练
		coaches.findViewById(R.id.libMainCityLayout).performClick();
		Intent again = shadowOf(coaches).getNextStartedActivity();
		// The second pick runs the real picker screen, so its own result code and intent are fed
		// back rather than a hand-made one.
		ReservationProvinceActivity province = Robolectric.buildActivity(ReservationProvinceActivity.class, again).setup().get();
		ListView provinces = (ListView) province.findViewById(R.id.choose_city_listView);
		waitFor(() -> provinces.getAdapter().getCount() > 0);
		provinces.performItemClick(null, 0, 0);
		shadowOf(coaches).receiveResult(again, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
		// With all cities the first page is again 20, and one pull-up adds 5 more (20 → 25), so
		// the all-city data spans two pages.
		waitFor(() -> coaches.searchResults.size() == 20);
		assertEquals("全部", coaches.cityText.getText().toString());
		pull(coaches.refreshListView, false);
		waitFor(() -> coaches.searchResults.size() == 25);
	}

	@Test
	public void typedNameFiltersTheListedCoachesByNameOrSpelling() {
		CoachMainActivity coaches = openCoaches();
		coaches.searchEdit.setText("wjg");
		// wjg are the initials of 王建国's spelling; the adapter count is checked because the typed
		// text narrows the 20 coaches already listed.
		waitFor(() -> coaches.adapter.getCount() == 1);
		assertEquals("王建国", coaches.searchResults.get(0).getInstructorName());
		coaches.searchEdit.setText("欧阳");
		waitFor(() -> coaches.adapter.getCount() == 0);
		// Clearing the text brings back all 20 listed coaches.
		coaches.searchEdit.setText("");
		waitFor(() -> coaches.adapter.getCount() == 20);
	}

	@Test
	public void searchScreenAsksTheServerForCoachesByName() {
		CoachMainActivity coaches = openCoaches();
		coaches.searchEdit.performClick();
		// The search screen is not tied to the list's city: 唐 finds one coach in 上海市 although the
		// list showed 北京.
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(coaches).getNextStartedActivity()).setup().get();
		EditText word = (EditText) search.findViewById(R.id.movieSearchEditText);
		searchFor(word, "唐");
		waitFor(() -> search.adapter.getCount() == 1);
		assertEquals("上海市", search.coaches.get(0).getCityName());
		((ListView) search.findViewById(R.id.searchResultListView)).performItemClick(null, 0, 0);
		// The tapped result is handed to the next started screen as the "Coach" parcelable extra.
		assertEquals("唐亮", ((com.ixvetor.jszx.model.Coach) shadowOf(search).getNextStartedActivity().getParcelableExtra("Coach")).getInstructorName());
		searchFor(word, "欧阳");
		waitFor(() -> search.adapter.getCount() == 0);
	}

	@Test
	public void searchingAgainShowsOnlyTheLatestNamesCoaches() {
		// Built without an intent, straight from the search screen.
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText word = (EditText) search.findViewById(R.id.movieSearchEditText);
		// the second search starts before the first one's reply is back
		searchFor(word, "王");
		searchFor(word, "唐");
		waitFor(() -> search.adapter.getCount() > 0);
		// Waiting for any rows and then requiring exactly one shows that a late reply for 王
		// neither replaced nor joined 唐's single result.
		assertEquals(1, search.adapter.getCount());
		assertEquals("唐亮", search.coaches.get(0).getInstructorName());
	}
}
