/*
 * Dispatches clicks on the venue detail screen to the next screen: booking, the comment list,
 * writing a comment, the map, sharing and driving range details. Each case builds an Intent from
 * fields the activity already holds, such as venues6, drivingRange, pageIndex and
 * introUrlWithTitle, so these must be loaded before the views are clicked. Booking and writing a
 * comment first check for a member id or a user token, and send the user to the login screen
 * otherwise.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.drivingrange.DrivingrangeDetailsActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.AppHelper;

final class ReservationInfoClickListener implements View.OnClickListener {
	final ReservationInfoActivity activity;

	ReservationInfoClickListener(ReservationInfoActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		MyApplication application;
		switch (v.getId()) {
		case R.id.statusText:
		case R.id.item_bottom:
		case R.id.btnBook:// 球场预订
		case R.id.rlBooking2:

			// The member is refreshed from the application before the login check, so the check
			// sees the current member rather than the one stored earlier.
			application = (MyApplication) activity.getApplicationContext();
			activity.member = application.getMember();

			// 统计访问记录：球场预订
			com.a.a.f.a(activity, "球场预订-球场预订");
			// 判断用户是否登录
			if (activity.member != null && activity.member.getMemberId() != null
					&& !activity.member.getMemberId().equals("") || application.getUserToken() != null
					&& !application.getUserToken().equals("")) {
				intent = new Intent(activity, ReservationOrderActivity.class);
				intent.putExtra("Venues", activity.venues6);
				intent.putExtra("Member", activity.member);
				intent.putExtra("playTime", activity.playTime);
				// The detail screen is finished before the order screen starts, so going back from
				// the order screen does not return here.
				activity.finish();
				activity.startActivity(intent);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				// Request code 6 marks a login started from booking, distinct from code 1, which
				// is used for a login before writing a comment.
				activity.startActivityForResult(intent, 6);
			}
			break;

		case R.id.item_comment:
		case R.id.btnComments:// 所有评论按钮
			// 统计访问记录：球场评论列表
			com.a.a.f.a(activity, "球场预订-球场评论列表");
			intent = new Intent(activity, CommentsSection222.class);
			intent.putExtra("venuesId", activity.venues6.getVenuesId());
			intent.putExtra("venuesTitle", activity.venues6.getVenuesName());
			// pageIndex holds the comment count set by CommentCountHandler, passed on as a string.
			intent.putExtra("count", activity.pageIndex + "");
			intent.putExtra("url", activity.introUrlWithTitle);
			intent.putExtra("type", "1");
			activity.startActivityForResult(intent, 2);
			break;

		case R.id.btn_titlebar_right:
		case R.id.btnToWrite:// 我来说两句
			// 统计访问记录：我来说两句
			com.a.a.f.a(activity, "球场预订-我来说两句");
			// 判断用户是否登录
			if (activity.member != null && activity.member.getMemberId() != null
					&& !activity.member.getMemberId().equals("") || activity.app.getUserToken() != null
					&& !activity.app.getUserToken().equals("")) { // 已经登录
				// Unlike the booking case, this check uses activity.app and the member already
				// stored on the activity, without re-reading it from the application.
				intent = new Intent(activity, MyselfCommentActivity.class);
				intent.putExtra("venuesId", activity.venues6.getVenuesId());
				intent.putExtra("title", activity.venues6.getVenuesName());
				intent.putExtra("url", activity.introUrlWithTitle);
				intent.putExtra("comm_type", "0");
				intent.putExtra("type", "1");
				activity.startActivityForResult(intent, 3);
			} else {
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivityForResult(intent, 1);
			}
			break;

		case R.id.item_route:
		case R.id.rlBooking:
		case R.id.btnDetail:// 详情
		case R.id.btnDetail2:// 详情
			intent = new Intent(activity, ReservationInfoMap.class);
			intent.putExtra("cityName", activity.cityName);
			// A detailsType matching neither value still opens the map, carrying only the city
			// name.
			if (activity.detailsType.equals("OEDER_BALLPARK")) {
				intent.putExtra("venuesTitle", activity.venues6.getVenuesName());
				intent.putExtra("venuesAddress", activity.venues6.getVenuesAddress());
			} else if (activity.detailsType.equals("DRIVING_RANGE")) {
				intent.putExtra("venuesTitle", activity.drivingRange.getGolfrangeName());
				intent.putExtra("venuesAddress", activity.drivingRange.getGolfrangeAddress());
			}
			activity.startActivity(intent);
			break;
		case R.id.btn_titlebar_next:
		case R.id.btnShareTo:
			// 统计访问记录：分享
			com.a.a.f.a(activity, "球场预订-分享");
			// 分享
			String title = activity.getString(R.string.share_title);
			AppHelper.showShareDialog(activity, false, null, title, activity.venues6.getVenuesName(), activity.introUrlWithTitle);

			break;
		case R.id.hugh_text:
		case R.id.btnAddress:// 打击区
			intent = new Intent(activity, DrivingrangeDetailsActivity.class);
			intent.putExtra("Drivingrange", activity.drivingRange);
			activity.startActivity(intent);
			break;
		}
	}
}
