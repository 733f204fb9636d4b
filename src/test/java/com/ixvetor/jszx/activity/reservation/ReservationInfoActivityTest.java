/*
 * Robolectric tests of the golf course detail screen, reached the way a user reaches it.
 * courseIntent opens the booking tab, waits for the located city, taps the first course row and
 * returns the Intent that tap starts. openCourse builds ReservationInfoActivity from that Intent
 * and waits for the comment count. Each test then checks one part of the screen: the details, the
 * introduction and weather, a failed weather lookup, the comments, the route to the map, or
 * sharing.
 */
package com.ixvetor.jszx.activity.reservation;

import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.cityText;
import static com.ixvetor.jszx.activity.reservation.ReservationMainFragmentTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.Weather;
import com.ixvetor.jszx.util.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReservationInfoActivityTest extends ServerSupport {

	/** 预订标签里点第一个球场(朝阳湖) */
	private Intent courseIntent() {
		MainTabFragmentActivity main = openTab();
		waitFor(() -> cityText(main).equals("北京"));
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.venues_listview)).getRefreshableView();
		// Position 1, not 0, because row 0 of the pull-to-refresh list is its header, so this taps
		// the first course.
		list.performItemClick(null, 1, 1);
		return waitForStart(main);
	}

	private ReservationInfoActivity openCourse(Intent course) {
		ReservationInfoActivity info = Robolectric.buildActivity(ReservationInfoActivity.class, course).setup().get();
		// The count reading 2 shows the course data has loaded; the comment test later waits for
		// it to reach 3.
		waitFor(() -> text(info, R.id.hintText).equals("2"));
		return info;
	}

	@Test
	public void courseShowsDetailsCommentCountIntroductionAndWeather() {
		ReservationInfoActivity info = openCourse(courseIntent());
		assertEquals("朝阳湖高尔夫球场", text(info, R.id.tvItemName));
		assertEquals("北京市朝阳区湖景路18号", text(info, R.id.tvItemAddress));
		assertEquals("18洞    72杆    7100码", text(info, R.id.tvItemDetails));
		assertEquals("本周六上午会员杯，9点前不接受预订", text(info, R.id.tvItemAnnouncement));
		// The shadowed WebView only records the URL it was given, so the introduction text is
		// checked by fetching that URL with HttpUtils.
		String intro = shadowOf((WebView) info.findViewById(R.id.tvItemDetailsPresentation)).getLastLoadedUrl();
		assertTrue(intro.endsWith("/golfVenues/venuesIntroduction.html?venuesId=v1"));
		assertTrue(HttpUtils.get(intro).contains("临湖而建的18洞锦标赛球场"));
		GridView weather = (GridView) info.findViewById(R.id.gridView);
		// Four weather days are listed, and the first one is sunny.
		assertEquals(4, weather.getAdapter().getCount());
		assertEquals("晴", ((Weather) weather.getAdapter().getItem(0)).getWeather());
	}

	@Test
	public void unreachableWeatherStillShowsTheCourse() {
		Intent course = courseIntent();
		// This is changed only after the course Intent is captured, so the tab has already found
		// its city. Port 1 on the loopback address refuses the connection, so the weather grid
		// gets no adapter while the course details still load.
		MyApplication.mapApiUrl = "http://127.0.0.1:1/baidu";
		ReservationInfoActivity info = openCourse(course);
		assertEquals("朝阳湖高尔夫球场", text(info, R.id.tvItemName));
		assertNull(((GridView) info.findViewById(R.id.gridView)).getAdapter());
	}

	@Test
	public void courseOpensItsCommentsAndTheCountFollowsANewOne() {
		logIn();
		ReservationInfoActivity info = openCourse(courseIntent());
		info.findViewById(R.id.item_comment).performClick();
		CommentsSection222 section = Robolectric.buildActivity(CommentsSection222.class, waitForStart(info)).setup().get();
		ListView comments = ((PullToRefreshListView) section.findViewById(R.id.pull_list1)).getRefreshableView();
		// 表头, 两条评论, 表尾
		waitFor(() -> comments.getAdapter().getCount() == 4);
		assertEquals("朝阳湖高尔夫球场", ((TextView) section.findViewById(R.id.title)).getText().toString());
		// The title bar's right button starts a comment on the course itself; once it is sent, the
		// detail screen's count moves from 2 to 3.
		info.findViewById(R.id.btn_titlebar_right).performClick();
		writeComment(info, "球道很宽");
		waitFor(() -> text(info, R.id.hintText).equals("3"));
	}

	@Test
	public void courseOpensOnTheMapWithItsAddress() {
		ReservationInfoActivity info = openCourse(courseIntent());
		info.findViewById(R.id.item_route).performClick();
		// The route button hands the course address to the map screen under the "venuesAddress"
		// extra.
		Intent toMap = waitForStart(info);
		assertEquals("北京市朝阳区湖景路18号", toMap.getStringExtra("venuesAddress"));
		ReservationInfoMap map = Robolectric.buildActivity(ReservationInfoMap.class, toMap).setup().get();
		assertEquals("朝阳湖高尔夫球场", ((TextView) map.findViewById(R.id.hugh_text)).getText().toString());
		// 高德的替身找不到地址
		waitFor(() -> map.getString(R.string.no_map_search).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sharingACourseSaysNoPlatformIsSignedIn() {
		ReservationInfoActivity info = openCourse(courseIntent());
		// With no sharing platform signed in, the share button only shows a toast.
		info.findViewById(R.id.btn_titlebar_next).performClick();
		assertEquals("未登录分享平台", ShadowToast.getTextOfLatestToast());
	}
}
