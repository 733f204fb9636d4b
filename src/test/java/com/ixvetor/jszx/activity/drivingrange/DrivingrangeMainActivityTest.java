/*
 * Tests the driving-range list opened from the home grid: the located city's ranges, a picked city
 * without ranges, and a city remembered from an earlier visit. names turns a range list into one
 * comma-joined string, so order and content are checked in a single assert. openDetails follows a
 * range's intent through ReservationInfoActivity into the details screen. Both helpers are shared
 * with the range search tests.
 */
package com.ixvetor.jszx.activity.drivingrange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.reservation.ReservationInfoActivity;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DrivingrangeMainActivityTest extends ServerSupport {

	/** 首页"练习场"打开的练习场列表 */
	private static DrivingrangeMainActivity openRanges() {
		return Robolectric.buildActivity(DrivingrangeMainActivity.class, openFromHome(6)).setup().get();
	}

	/**
	 * Joins the range names in list order, e.g. three ranges give "A,B,C".
	 */
	static String names(List<Venues_two> ranges) {
		List<String> names = new ArrayList<String>();
		for (Venues_two range : ranges)
			names.add(range.getGolfrangeName());
		return String.join(",", names);
	}

	/** 打开练习场页(天气查完才显示练习场), 再点页头打开练习场详情 */
	static DrivingrangeDetailsActivity openDetails(Intent range) {
		// Fails early if the tapped row was not sent as a driving range.
		assertEquals("DRIVING_RANGE", range.getStringExtra("DetailsType"));
		ReservationInfoActivity info = Robolectric.buildActivity(ReservationInfoActivity.class, range).setup().get();
		// The header name is compared with the range carried in the "Drivingrange" extra, so the
		// wait also proves the right range was passed on.
		waitFor(() -> text(info, R.id.tvItemName).equals(((Venues_two) range.getParcelableExtra("Drivingrange")).getGolfrangeName()));
		info.findViewById(R.id.hugh_text).performClick();
		return Robolectric.buildActivity(DrivingrangeDetailsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
	}

	@Test
	public void locatedCityRangesNearestFirstAndOneOpensWithItsDetails() {
		DrivingrangeMainActivity ranges = openRanges();
		waitFor(() -> ranges.venues3.size() == 3);
		assertEquals("北京", text(ranges, R.id.drivingrangeChooseCity));
		assertEquals("朝阳公园高尔夫练习场,海淀西山练习场,通州运河练习场", names(ranges.venues3));

		// Position 1 opens 朝阳公园高尔夫练习场, the first name asserted above, which is nearest.
		ranges.listView.getRefreshableView().performItemClick(null, 1, 1);
		DrivingrangeDetailsActivity details = openDetails(waitForStart(ranges));
		assertEquals("朝阳公园高尔夫练习场", text(details, R.id.drivingrangeNameXQ));
		// Detail texts are matched with their labels and the ball price's spacing exactly as
		// shown.
		assertEquals("营业时间：07:00-22:00", text(details, R.id.drivingrangeWorkingTimeXQ));
		assertEquals("球价：   30元/筐", text(details, R.id.drivingrangeCastBalls2XQ));
		assertEquals("停车场、餐厅、专卖店", text(details, R.id.drivingrangeSupportingFacility4XQ));
	}

	@Test
	public void chosenCityWithoutRangesFallsBackToTheWholeCountry() {
		DrivingrangeMainActivity ranges = openRanges();
		waitFor(() -> ranges.venues3.size() == 3);
		ranges.findViewById(R.id.drivingrangeCityButton).performClick();
		Intent picker = shadowOf(ranges).getNextStartedActivity();
		// The range list asks the picker with cityDataType 3, where the coach list uses 1.
		assertEquals(3, picker.getIntExtra("cityDataType", -1));
		shadowOf(ranges).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("CityId", "c4").putExtra("CityName", "深圳市"));
		// 深圳市 has no ranges, so the screen lists the 4 ranges of the whole country and shows the
		// position4 text in place of a city.
		waitFor(() -> ranges.venues3.size() == 4);
		assertEquals(ranges.getString(R.string.position4), text(ranges, R.id.drivingrangeChooseCity));
	}

	@Test
	public void laterVisitShowsTheLastCityAndOffersTheLocatedOne() {
		DrivingrangeMainActivity first = openRanges();
		waitFor(() -> first.venues3.size() == 3);
		// Stores 上海市 as the last city, with the argument 4, after a first visit, so the next visit
		// starts there.
		AppPrefs.setLastCityName("上海市", app, 4);
		DrivingrangeMainActivity ranges = openRanges();
		// The second visit lists 上海市's single range before the located city is offered.
		waitFor(() -> names(ranges.venues3).equals("浦东滨江练习场"));
		// waitFor hands back the offer dialog; accepting it switches to the located 北京 and its 3
		// ranges.
		AlertDialog offer = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ranges.venues3.size() == 3);
		assertEquals("北京", text(ranges, R.id.drivingrangeChooseCity));
	}
}
