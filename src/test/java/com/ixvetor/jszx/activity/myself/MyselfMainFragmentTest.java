/*
 * Robolectric tests for the "me" tab of MainTabFragmentActivity, run against the server object
 * that ServerSupport provides together with its logIn, waitFor and text helpers.
 * myselfTabController builds the tab and, when the logged-in layout shows, waits for balance and
 * points to load. myselfTab, open and payABookingFromTheBalance are static helpers that the other
 * myself test classes also call. Most tests log in first, then click a row or button and check the
 * screen started, the text shown, or state kept by the server and by the app. LegacyStorageRequest
 * replaces DownloadManager.Request behaviour, but only in the version-check test that names it in
 * @Config.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.reservation.ReservationInfoPayActivityTest.payFromBalance;
import static com.ixvetor.jszx.activity.reservation.ReservationInfoPayActivityTest.setPayPassword;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.bookAndOpenPay;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.confirm;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.ServerSupport;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.activity.login.ForgetPaymentPasswdActivity;
import com.ixvetor.jszx.activity.reservation.ReservationInfoPayActivity;
import com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest;
import com.ixvetor.jszx.activity.reservation.ReservationQueryActivity;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.service.ServiceClient;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

public class MyselfMainFragmentTest extends ServerSupport {

	/** 首页点 "我的", 已登录时等余额和积分加载完 */
	public static MainTabFragmentActivity myselfTab() {
		return myselfTabController().get();
	}

	/** 同上, 留着控制器让测试能让我的标签重新显示 */
	static ActivityController<MainTabFragmentActivity> myselfTabController() {
		// setup() runs create, start and resume, so the views exist when they are looked up below;
		// openFromHome(4) supplies the starting intent.
		ActivityController<MainTabFragmentActivity> tab = Robolectric.buildActivity(MainTabFragmentActivity.class, openFromHome(4)).setup();
		MainTabFragmentActivity main = tab.get();
		// The wait happens only when frag_login_ed, the logged-in layout, is visible; a logged-out
		// tab loads no balance or points, so waiting for them would never succeed.
		if (main.findViewById(R.id.frag_login_ed).getVisibility() == View.VISIBLE)
			waitFor(() -> main.findViewById(R.id.tv_myself_integral_value).getVisibility() == View.VISIBLE
					&& main.findViewById(R.id.tv_myself_balance_value).getVisibility() == View.VISIBLE);
		// The controller is returned rather than the activity so callers can drive the lifecycle,
		// as the recreate test and the profile test's pause().resume() do.
		return tab;
	}

	@Test
	public void recreatedMeTabKeepsOneTabAndOneLoginForm() {
		ActivityController<MainTabFragmentActivity> tab = myselfTabController();
		// recreate destroys the activity and rebuilds it from saved state; the asserts check that
		// restored fragments were not stacked with freshly added ones, leaving exactly one
		// top-level fragment holding exactly one child.
		tab.recreate();
		List<android.support.v4.app.Fragment> tabs = tab.get().getSupportFragmentManager().getFragments();
		assertEquals(1, tabs.size());
		assertEquals(1, tabs.get(0).getChildFragmentManager().getFragments().size());
	}

	/** 我的标签里设置支付密码 888888, 预订一人并用余额付清 */
	static void payABookingFromTheBalance(StandInServer server) {
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_paymentPassword).performClick();
		// The payment-password row starts ForgetPaymentPasswdActivity; setPayPassword runs it to
		// set 888888, the same password payFromBalance enters below.
		setPayPassword(server, ReservationOrderActivityTest.open(ForgetPaymentPasswdActivity.class, next(main, ForgetPaymentPasswdActivity.class)), "888888");
		ReservationInfoPayActivity pay = bookAndOpenPay("1");
		payFromBalance(pay, "888888");
		// Waiting for the ReservationQueryActivity start means the payment has finished before
		// callers go on to read the order list.
		next(pay, ReservationQueryActivity.class);
	}

	/** 我的标签里点这一行, 它打开的界面 */
	static Intent open(MainTabFragmentActivity main, int row) {
		main.findViewById(row).performClick();
		// A click only records the started intent; getNextStartedActivity removes it, so each call
		// consumes one intent and the next click can be checked on its own.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tabShowsNameAvatarBalanceAndPoints() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		// The expected values come from the server's data for the logged-in member: the balance is
		// shown with two decimals and 元, the points with 分.
		assertEquals("张三", text(main, R.id.tv_memberManage_memName));
		assertEquals("1000.00元", text(main, R.id.tv_myself_balance_value));
		assertEquals("100分", text(main, R.id.tv_myself_integral_value));
		// 替身服务器的图片是按路径取色的纯色图
		waitFor(() -> avatarColor(main) == (0xff000000 | "images/member/1_small.png".hashCode()));
	}

	/** 头像中心的颜色 (要用 NATIVE 图形模式画出像素) */
	private static int avatarColor(Activity screen) {
		// Drawing the drawable into a 64x64 bitmap and reading the centre pixel yields one opaque
		// ARGB int that the test compares with the hash-derived colour; OR-ing 0xff000000 into
		// that hash sets the alpha byte to fully opaque.
		Drawable shown = ((ImageView) screen.findViewById(R.id.iv_memberManage_avatar)).getDrawable();
		Bitmap drawn = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		shown.setBounds(0, 0, 64, 64);
		shown.draw(new Canvas(drawn));
		return drawn.getPixel(32, 32);
	}

	@Test
	public void rowsOpenTheirScreens() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		// rows and screens are parallel arrays: rows[i] must open screens[i], so a new row has to
		// be added with its screen at the same index.
		int[] rows = { R.id.rl_myself_queryApply, R.id.rl_myself_merchantApply, R.id.rl_myself_coachQuery, R.id.rl_myself_paymentPassword,
				R.id.rl_myself_mySeckill, R.id.rl_myself_merchantAttention, R.id.rl_myself_feedback, R.id.rl_myself_changePswd,
				R.id.rl_myself_about_jinsang, R.id.rl_myself_about_version, R.id.rl_myself_balanceQuery, R.id.rl_myself_integralQuery,
				R.id.rl_myself_orderManage };
		Class<?>[] screens = { MyselfApplyQueryActivity.class, MyselfMerchantApplyQueryActivity.class, MyselfCoachQueryActivity.class,
				ForgetPaymentPasswdActivity.class, MyselfMySeckillActivity.class, MyselfMerchantAttentionActivity.class,
				MyselfFeedBackActivity.class, MyselfUpdatePasswdActivity.class, MyselfAboutJinSanActivity.class,
				MyselfAboutVersionActivity.class, MyselfOverHistoryActivity.class, MyselfIntegralHistoryActivity.class,
				MyselforderQueryActivity.class };
		// Only the class name of the started component is compared, not the extras.
		for (int i = 0; i < rows.length; i++)
			assertEquals(screens[i].getName(), open(main, rows[i]).getComponent().getClassName());
		Intent myReplies = open(main, R.id.rl_myself_myReply);
		// Joining the class name and the "type" extra into one string makes a failure show both
		// values; the my-replies row must pass type "6".
		assertEquals(CommentsSection222.class.getName() + "/6", myReplies.getComponent().getClassName() + "/" + myReplies.getStringExtra("type"));
	}

	@Test
	public void unreadCountBroadcastShowsOnTheBadgeUntilRepliesAreOpened() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		View badge = main.findViewById(R.id.tv_memberManage_unreadTips);
		// With no unread count received yet, the badge starts hidden.
		assertEquals(View.GONE, badge.getVisibility());
		// The count travels as a String extra, not an int.
		app.sendBroadcast(new Intent("com.ixvetor.jszx.unReadCountReceiver").putExtra("unreadCount", "7"));
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("7", text(main, R.id.tv_memberManage_unreadTips));
		// A count of 150 is shown as "99+", so counts above two digits are capped in the text.
		app.sendBroadcast(new Intent("com.ixvetor.jszx.unReadCountReceiver").putExtra("unreadCount", "150"));
		waitFor(() -> "99+".equals(text(main, R.id.tv_memberManage_unreadTips)));
		// Opening the reply-to-me row starts CommentsSection222 with type "0", and also hides the
		// badge and clears the stored unread count to an empty string.
		Intent replies = open(main, R.id.rl_myself_replyToMe);
		assertEquals(CommentsSection222.class.getName() + "/0", replies.getComponent().getClassName() + "/" + replies.getStringExtra("type"));
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals("", AppPrefs.getUnreadCount(app));
	}

	@Test
	public void logOutEndsTheSessionOnServerAndInApp() {
		logIn();
		// The session code is read before logout, because logout leaves no member in the app.
		String session = MiscUtil.getSessionCode(app);
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.btn_memberManage_logout).performClick();
		waitFor(() -> main.findViewById(R.id.frag_login).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.frag_login_ed).getVisibility());
		assertNull(app.getMember());
		// The getBalance request is built by hand with the old session code; the server answering
		// "-401" shows that it has ended that session as well.
		List<Object[]> params = new ArrayList<Object[]>();
		params.add(new String[] { "params", "1" });
		params.add(new String[] { "sessionCode", session });
		assertEquals("-401", ServiceClient.requestWithParamsObject(AppPrefs.buildServiceUrl(app, "MemberService"), "http://service.example",
				"getBalance", params, Member.class, new Member()).getCode());
	}

	/** targetSdkVersion 19 的应用在 Android 10 以上仍用旧式外部存储, 下载可以存入自建的 JSZX_APk 目录;
	 * Robolectric 的 Request 只按新式存储检查, 这里按旧式建目录 */
	@Implements(DownloadManager.Request.class)
	public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
		/**
		 * The shadowed request itself is returned so that the caller's builder chain keeps working
		 * on the real object.
		 */
		@RealObject
		DownloadManager.Request request;

		@Implementation
		@Override
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			// The public directory for dirType is created first, then setDestinationFromBase
			// records subPath inside it as the download's destination.
			File dir = Environment.getExternalStoragePublicDirectory(dirType);
			dir.mkdirs();
			setDestinationFromBase(dir, subPath);
			return request;
		}
	}

	@Test
	@Config(shadows = LegacyStorageRequest.class)
	public void versionCheckDownloadsANewerVersionThroughTheDownloadManager() throws Exception {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		main.findViewById(R.id.rl_myself_versionCheck).performClick();
		// At first the server reports no newer version, so the check only shows the
		// update_version_new toast; setLatestVersion("2", ...) then makes the second check offer a
		// download.
		waitFor(() -> main.getString(R.string.update_version_new).equals(ShadowToast.getTextOfLatestToast()));
		server.setLatestVersion("2", "download/jszx2.apk");
		main.findViewById(R.id.rl_myself_versionCheck).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(main.getString(R.string.remove_apk_download), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Confirming the dialog queues the download; the app saves its id under "downloadId", and
		// the test reads that id back to find the queued request.
		confirm();
		long id = MyApplication.sharedPreferences.getLong("downloadId", -1);
		DownloadManager.Request request = shadowOf(MyApplication.downloadManager).getRequest(id);
		// The download URI is the resource URL built from the path the server reported,
		// download/jszx2.apk.
		assertEquals(AppPrefs.buildResourceUrl(app, "download/jszx2.apk"), shadowOf(request).getUri().toString());
		// 存到 MyApplication.apkPath 所说的文件, 版本检测和安装读的就是它
		assertEquals(new File(MyApplication.apkPath).getName(), shadowOf(request).getDestination().getLastPathSegment());

		// 下载完成后再检测: 提示安装, 确定后交给系统安装
		new File(MyApplication.apkPath).getParentFile().mkdirs();
		// Writing bytes to apkPath and marking the request STATUS_SUCCESSFUL stands for a finished
		// download, so the third check offers to install instead of downloading again.
		Files.write(new File(MyApplication.apkPath).toPath(), new byte[] { 1, 2, 3 });
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		main.findViewById(R.id.rl_myself_versionCheck).performClick();
		waitFor(() -> main.getString(R.string.find_new_ver_apk).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		confirm();
		Intent install = shadowOf(main).getNextStartedActivity();
		// Installing is an ACTION_VIEW intent carrying the file Uri of apkPath.
		assertEquals(Intent.ACTION_VIEW + " " + Uri.fromFile(new File(MyApplication.apkPath)), install.getAction() + " " + install.getData());
	}

	@Test
	public void aboutTheClubAndTheVersion() {
		logIn();
		MainTabFragmentActivity main = myselfTab();
		// The about-the-club row opens a screen whose WebView loads the company profile page built
		// by AppPrefs.buildPageUrl.
		MyselfAboutJinSanActivity club = Robolectric.buildActivity(MyselfAboutJinSanActivity.class, open(main, R.id.rl_myself_about_jinsang)).setup().get();
		assertEquals(AppPrefs.buildPageUrl(app, "/webservicepage_getCompanyProfilePage.do"),
				shadowOf((WebView) club.findViewById(R.id.webView_op)).getLastLoadedUrl());
		MyselfAboutVersionActivity version = Robolectric.buildActivity(MyselfAboutVersionActivity.class, open(main, R.id.rl_myself_about_version)).setup().get();
		// The version screen shows its auv_version label followed by "1.0".
		assertEquals(version.getString(R.string.auv_version) + "1.0", text(version, R.id.auv_version));
	}

	@Test
	public void backFromMyBookingsShowsTheMemberArea() {
		logIn();
		MyselforderQueryActivity orders = Robolectric.buildActivity(MyselforderQueryActivity.class, open(myselfTab(), R.id.rl_myself_orderManage)).setup().get();
		// The back button on the orders screen starts MyselfMainFragmentActivity, which is then
		// built from that intent.
		orders.backButton.performClick();
		MyselfMainFragmentActivity area = Robolectric.buildActivity(MyselfMainFragmentActivity.class, waitForStart(orders)).setup().get();
		// The balance is waited for because it loads asynchronously; the name is checked only
		// after the balance appears.
		waitFor(() -> "1000.00元".equals(text(area, R.id.tv_myself_balance_value)));
		assertEquals("张三", text(area, R.id.tv_memberManage_memName));
	}
}
