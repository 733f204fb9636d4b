/*
 * Routes taps on the event sign-up detail screen to the next step, reading and updating fields of
 * the SingupInfoActivity it was built with. The sign-up controls open an order screen or send the
 * user to login. The share button builds share text, and the comment button and comment area open
 * comment screens under their own request codes. The card view posts a getMerchant request on a
 * SingleServiceThread whose outcome goes to SingupInfoNavHandler. The activity's event, shareUrl
 * and loadingDialog are used without null checks, so they need to be set before any tap arrives.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;

final class SingupInfoClickListener implements android.view.View.OnClickListener {

	final SingupInfoActivity activity;

	SingupInfoClickListener(SingupInfoActivity singupinfoactivity) {
		activity = singupinfoactivity;
	}

	public final void onClick(View view) {
		int i = view.getId();
		// Three different views start the same sign-up action.
		if (i == R.id.singup_order_moment1 || i == R.id.singup_order_moment
				|| i == R.id.singupStatusText_merchant) {
			MyApplication application = (MyApplication) activity.getApplicationContext();
			// Re-reads the member from the application so the order screen gets the current login,
			// not a value cached on the activity.
			activity.member = application.getMember();
			com.a.a.f.a(activity, "活动报名-活动报名");
			if (MiscUtil.isLoggedIn(activity)) {
				Intent intent = null;
				// moduleType 0 opens the personal order screen; any other value opens the merchant
				// order screen.
				if (activity.moduleType == 0) {
					intent = new Intent(activity, SingupOrderActivity.class);
				} else {
					intent = new Intent(activity, SingupMerchantOrderActivity.class);
				}
				// Type 0 puts the order screen in new-sign-up mode, which reads the Event and
				// Member extras set just below.
				intent.putExtra("Type", 0);
				intent.putExtra("Event", activity.event);
				intent.putExtra("Member", activity.member);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, LoginActivity.class);
				// The login result comes back under request code 6.
				activity.startActivityForResult(intent, 6);
			}
		} else if (i == R.id.share_button3) {
			// Stays empty when the event has no company name.
			String shareBody = "";
			if (!MiscUtil.isBlank(activity.event.getCompanyName())) {
				shareBody = activity.event.getCompanyName();
			}
			// When the application's device token equals this literal, a fixed string resource
			// replaces the company name.
			if (MyApplication.deviceToken.equals("foucesgolf")) {
				shareBody = activity.getString(R.string.focusgolf_name);
			}
			com.a.a.f.a(activity, "活动报名-分享");
			AppHelper.showShareDialog(activity, false, null, shareBody, activity.event.getCompetitionName(), activity.shareUrl);
		} else if (i == R.id.share_button) {
			com.a.a.f.a(activity, "活动报名-我来说两句");
			// Login is demanded only when both the member id and the application's user token are
			// missing; either one alone is enough to write a comment.
			if ((activity.member == null || activity.member.getMemberId() == null || activity.member.getMemberId().equals("")) && (activity.app.getUserToken() == null || activity.app.getUserToken().equals(""))) {
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivityForResult(intent, 1);
			} else {
				Intent intent = new Intent(activity, MyselfCommentActivity.class);
				intent.putExtra("competitionId", activity.event.getCompetitionId());
				intent.putExtra("title", activity.event.getCompetitionName());
				intent.putExtra("url", activity.shareUrl);
				intent.putExtra("comm_type", "0");
				intent.putExtra("type", "2");
				activity.startActivityForResult(intent, 3);
			}
		} else if (i == R.id.comments_area) {
			com.a.a.f.a(activity, "活动报名-活动评论列表");
			Intent intent = new Intent(activity, CommentsSection222.class);
			intent.putExtra("competitionId", activity.event.getCompetitionId());
			intent.putExtra("competitionTitle", activity.event.getCompetitionName());
			// The count is sent as a string, so 12 becomes "12".
			intent.putExtra("count", "" + activity.commentCount);
			intent.putExtra("url", activity.shareUrl);

			intent.putExtra("type", "2");
			activity.startActivityForResult(intent, 2);
		} else if (i == R.id.rlayout_card) {
			if (!MiscUtil.isLoggedIn(activity)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
			} else {
				activity.loadingDialog.show();

				// merchant id and member id joined by the service's "#!#" separator
				StringBuffer parameter = new StringBuffer();
				// With merchant "m1" and member "u9" the parameter is "m1#!#u9".
				parameter.append(activity.event.getMerchantId());
				parameter.append("#!#");
				parameter.append(MiscUtil.getMemberId(activity));

				// Calls getMerchant on MerchentService with the joined parameter. GriviewItem and
				// the activity's gridItem are passed along, and SingupInfoNavHandler receives the
				// reply.
				SingleServiceThread<GriviewItem> mServiceThread = new SingleServiceThread<GriviewItem>(
						activity, "MerchentService",
						"getMerchant", parameter.toString(), new SingupInfoNavHandler(activity, activity), GriviewItem.class, activity.gridItem, false);
				mServiceThread.start();

			}
		}
	}
}
