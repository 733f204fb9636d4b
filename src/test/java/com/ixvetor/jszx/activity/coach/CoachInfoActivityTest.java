/*
 * Checks the coach detail page reached from the coach list. It covers the page's fields and
 * photos, the link to its comments, writing a comment after logging in, giving a point once, and
 * the list row's point and merchant shortcuts. openCoach is shared with other tests: it clicks a
 * list row, builds the detail page from the intent that row started, and waits for the comment
 * count, which marks the page as loaded.
 */
package com.ixvetor.jszx.activity.coach;

import static com.ixvetor.jszx.activity.coach.CoachMainActivityTest.openCoaches;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.widget.PhotoViewFlowActivity;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CoachInfoActivityTest extends ServerSupport {

	/** 教练列表里点第 row 行的教练(第 0 行是下拉刷新的表头), 等评论数显示 */
	static CoachInfoActivity openCoach(CoachMainActivity coaches, int row, String commentCount) {
		coaches.refreshListView.getRefreshableView().performItemClick(null, row, row);
		CoachInfoActivity info = Robolectric.buildActivity(CoachInfoActivity.class, shadowOf(coaches).getNextStartedActivity()).setup().get();
		// The count is compared as text, so callers pass it as a string such as "2".
		waitFor(() -> info.commentCountView.getText().toString().equals(commentCount));
		return info;
	}

	@Test
	public void coachShowsDetailsPhotosAndCommentCount() {
		// Row 1 is the first coach, who has two comments.
		CoachInfoActivity info = openCoach(openCoaches(), 1, "2");
		assertEquals("王建国", text(info, R.id.coach_info_name));
		assertEquals("7", text(info, R.id.coach_info_point));
		assertEquals("球要打直，先把站姿练好", text(info, R.id.coach_info_sign));
		assertEquals("全国业余锦标赛亚军", text(info, R.id.coach_info_achievement));
		LinearLayout photos = (LinearLayout) info.findViewById(R.id.imageLayout);
		// The page shows three photos. Clicking the second one sends index 1 along with the whole
		// URL list.
		assertEquals(3, photos.getChildCount());
		photos.getChildAt(1).performClick();
		Intent photo = shadowOf(info).getNextStartedActivity();
		assertEquals(PhotoViewFlowActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals(1, photo.getIntExtra("ChooseItem", -1));
		assertEquals("images/coach/i1_2.png", photo.getStringArrayListExtra("PhotoUrls").get(1));
		// 没有的项整行不显示
		CoachInfoActivity other = openCoach(openCoaches(), 3, "0");
		assertEquals(View.GONE, other.findViewById(R.id.achievement_layout).getVisibility());
	}

	@Test
	public void coachPageOpensItsCommentsAndTheCountFollowsOneWrittenAfterLogin() {
		CoachInfoActivity info = openCoach(openCoaches(), 1, "2");
		info.findViewById(R.id.commentListLayout).performClick();
		CommentsSection222 section = Robolectric.buildActivity(CommentsSection222.class, waitForStart(info)).setup().get();
		ListView comments = ((PullToRefreshListView) section.findViewById(R.id.pull_list1)).getRefreshableView();
		// 表头, 两条评论, 表尾
		waitFor(() -> comments.getAdapter().getCount() == 4);
		assertEquals(info.coach.getInstructorName(), ((TextView) section.findViewById(R.id.title)).getText().toString());
		// 未登录: 先登录, 登录回来再写
		info.findViewById(R.id.commentLayout).performClick();
		Intent login = waitForStart(info);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		logIn();
		// An OK result from login makes the page start the comment writer, which writeComment then
		// finds. The count then goes from 2 to 3.
		shadowOf(info).receiveResult(login, Activity.RESULT_OK, null);
		writeComment(info, "讲解很耐心");
		assertEquals("3", info.commentCountView.getText().toString());
	}

	@Test
	public void aPointGivenOnTheCoachPageIsKeptByTheServerOncePerDay() {
		logIn();
		CoachMainActivity coaches = openCoaches();
		CoachInfoActivity info = openCoach(coaches, 1, "2");
		info.findViewById(R.id.praiseLayout).performClick();
		// The point count goes from 7 to 8 once the server accepts the point.
		waitFor(() -> text(info, R.id.coach_info_point).equals("8"));
		assertEquals(info.getString(R.string.praise_success), ShadowToast.getTextOfLatestToast());
		// A second point on the same day is refused, and the toast is shown without waiting for
		// the server.
		info.findViewById(R.id.praiseLayout).performClick();
		assertEquals(info.getString(R.string.point_already), ShadowToast.getTextOfLatestToast());
		// 回到列表时重新加载, 赞数来自服务器
		info.finish();
		shadowOf(coaches).receiveResult(info.getIntent(), Activity.RESULT_CANCELED, null);
		waitFor(() -> coaches.searchResults.size() == 20 && coaches.searchResults.get(0).getPoint() == 8);
	}

	@Test
	public void listRowGivesAPointOrOpensTheCoachsMerchant() {
		CoachMainActivity coaches = openCoaches();
		ListView list = coaches.refreshListView.getRefreshableView();
		// Builds a row view straight from the adapter; clicking its item layout gives that coach a
		// point.
		View row = coaches.adapter.getView(1, null, list);
		row.findViewById(R.id.grid_item_layout).performClick();
		waitFor(() -> coaches.searchResults.get(1).getPoint() == 15);
		assertEquals(coaches.getString(R.string.kecheng_pingjiachenggong), ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.grid_item_layout).performClick();
		assertEquals(coaches.getString(R.string.kecheng_yizeping), ShadowToast.getTextOfLatestToast());
		// The server counted one point for the second coach, even though the row was clicked
		// twice.
		assertEquals(1, server.points.get("i2").intValue());

		// The row's photo opens the merchant that the coach belongs to.
		row.findViewById(R.id.photo_view).performClick();
		Intent merchant = waitForStart(coaches);
		assertEquals(SjlmMainTabFragmentActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("湖畔茶餐厅", ((GriviewItem) merchant.getParcelableExtra("GriviewItem")).getCompanyName());
	}
}
