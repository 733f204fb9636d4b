/*
 * Shows one flash-sale item with a countdown, its content page, and buy and share buttons.
 * onCreate takes the item from the Seckill extra and calls bindSpikeView; when there is no such
 * extra, it starts a GiftService queryListGift request whose results fill giftList and are handled
 * by SpikeMessageHandler. Buying sends an addSpike request to SpikeService, with results written
 * into spikeList and handled by SuccessMessageHandler. A user with no member id or token is sent
 * to LoginActivity first, and a RESULT_OK return with request code 1 sends the same request.
 */
package com.ixvetor.sjlm.activity.spike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.a.a.f;
import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SeckillSPFragmentActivity extends BaseNoTitleFragmentActivity
		implements View.OnClickListener, AppConstants, ImageOptions {
	private SuccessMessageHandler serviceCallback;
	LoadingDialog loadingDialog;
	LoadingDialog progressDialog;
	private String moduleTreeTag;
	private WebView webView;
	private ImageView backButton;
	private ImageView shareButton;
	private LinearLayout imageLayout;
	private TextView titleView;
	TextView giftNameView;
	TextView buyView;
	Seckill spike;
	/**
	 * The handler, running flag, countdown fields and countdownTask are package-private.
	 * bindSpikeView fills the countdown fields and posts countdownTask, a CountdownRunnable
	 * holding this activity, on this handler.
	 */
	Handler handler = new Handler();
	boolean running = true;
	private String spikeContentUrl;
	private String shareUrl;
	private DialogWebViewClient webViewClient;
	private MyApplication app;
	private int spareCount = 0;
	int hours = 0;
	int minutes = 0;
	int seconds = 0;
	Member member = new Member();
	List<Seckill> spikeList = new ArrayList<Seckill>();
	List<Seckill> giftList = new ArrayList<Seckill>();

	Runnable countdownTask = new CountdownRunnable(this);

	@Override
	protected void onDestroy() {
		setResult(Activity.RESULT_OK);
		super.onDestroy();
	}

	final void bindSpikeView() {
		this.titleView.setText(this.spike.getSpikeTitle());

		// A positive result is split into hours, minutes and seconds. For example, 3725 gives
		// 3725/60 = 62 minutes and 3725%60 = 5 seconds, then 62/60 = 1 hour and 62%60 = 2 minutes,
		// so 1:02:05. Minutes and hours are only written when their unit is positive, and nothing
		// is written for zero or less, so those fields then keep earlier values, initially 0.
		Long secUntil = AppHelper.getSecondsUntil(
				this.spike.getSpikeStartTime(),
				Long.valueOf(this.spike.getTimeDiff()));

		if (secUntil.intValue() > 0) {
			running = true;

			Long secCount = secUntil;
			// The locals minutes and hours shadow the fields; only the this.-prefixed assignments
			// change the countdown state.
			Long minutes = secCount / 60L;
			secUntil = Long.valueOf(secCount.longValue() % 60L);
			this.seconds = secUntil.intValue();
			if (minutes.intValue() > 0) {
				secCount = minutes;
				Long hours = secCount / 60L;
				this.minutes = Long.valueOf(secCount.longValue() % 60L)
						.intValue();
				if (hours.intValue() > 0) {
					this.hours = hours.intValue();
				}
			}
		}
		// The countdown task is posted one second ahead whether or not any time remains.
		handler.postDelayed(this.countdownTask, 1000L);
		// 加载抢购界面webview
		webViewClient = new DialogWebViewClient(this, progressDialog, true);
		webView.setWebViewClient(webViewClient);
		webView.setHorizontalScrollBarEnabled(false);
		progressDialog.show();
		spikeContentUrl = AppPrefs.buildPageUrl(
				SeckillSPFragmentActivity.this, spike.getSpikeContent());
		webView.loadUrl(spikeContentUrl);
		// The shared link is the content URL with flag=haveTitle appended after an ampersand.
		shareUrl = spikeContentUrl + "&flag=haveTitle";
		// 抢购界面图片是否显示
		if (MiscUtil.isBlank(this.spike.getImage())) {
			this.imageLayout.setVisibility(View.GONE);
		} else {
			this.imageLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Determine which Activity returned
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			// The member is re-read from the application when the login screen returns OK, so the
			// request uses its current id.
			member = app.getMember();
			// 直接参与抢购
			loadingDialog.show();
			StringBuffer params = new StringBuffer();
			// The request joins the gift id and member id with #!#; for example, gift g1 and
			// member m9 give g1#!#m9.
			params.append(spike.getGiftId()).append("#!#")
					.append(member.getMemberId());
			List<String[]> addSpike = new ArrayList<String[]>();
			addSpike.add(new String[] { "params", params.toString() });
			addSpike.add(new String[] { "sessionCode",
					MiscUtil.getSessionCode(this) });
			// 与 onClick 相同: 结果填入 spikeList, 成功页从中读取
			spikeList.clear();
			new ServiceListThread<Seckill>(this, "SpikeService", "addSpike",
					addSpike, serviceCallback, Seckill.class, spikeList).start();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.show_detail_back) {
			finish();
		} else if (v.getId() == R.id.show_detail_buy) {
			// 判断当前用户是否有登陆过
			if (member != null && (member.getMemberId() != null
					&& !member.getMemberId().equals("")
					|| app.getUserToken() != null
					&& !app.getUserToken().equals(""))) {
				// 直接参与抢购
				loadingDialog.show();
				// With a member present, a non-empty member id or a non-empty user token is
				// enough to get here.
				StringBuffer params = new StringBuffer();
				params.append(spike.getGiftId()).append("#!#")
						.append(member.getMemberId());
				List<String[]> addSpike = new ArrayList<String[]>();
				addSpike.add(new String[] { "params", params.toString() });
				addSpike.add(new String[] { "sessionCode",
						MiscUtil.getSessionCode(this) });
				// The list is emptied before the thread is given it, so it starts empty for this
				// request.
				spikeList.clear();
				new ServiceListThread<Seckill>(this, "SpikeService", "addSpike",
						addSpike, serviceCallback, Seckill.class, spikeList)
						.start();
			} else {
				// 跳转到登陆界面
				Intent intent = new Intent(this, LoginActivity.class);
				// Request code 1 ties the login result back to onActivityResult, which then sends
				// the same addSpike request.
				startActivityForResult(intent, 1);
			}
		} else if (v.getId() == R.id.show_detail_share) {
			String shareMessage;
			// No dialog opens while spike is null, which is the state after onCreate when no
			// Seckill extra was given.
			if (spike == null) {
				return;
			}
			if (!MiscUtil.isBlank(spike.getCompanyName())) {
				shareMessage = spike.getCompanyName();
			} else {
				shareMessage = "";
			}
			f.a(this, "商家秒杀-秒杀分享");
			// The share title is the spike title and gift name joined by a hyphen, and the link is
			// the one built in bindSpikeView.
			AppHelper
					.showShareDialog(this, false, null, shareMessage,
							spike.getSpikeTitle() + "-" + spike.getGiftName(),
							shareUrl);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call must come before setContentView below, because Android only accepts window
		// features before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent data = getIntent();
		this.spike = ((Seckill) data.getParcelableExtra("Seckill"));
		if (this.spike != null) {
			MyApplication.currentState = this.spike.getGiftId();
		}
		setContentView(R.layout.sjlm_spike_show_detail);

		this.loadingDialog = LoadingDialog.createDimmed(this);
		this.loadingDialog.setMessage(getResources().getString(
				R.string.please_wait));

		this.app = ((MyApplication) getApplicationContext());
		this.member = app.getMember();
		this.serviceCallback = new SuccessMessageHandler(this, this);
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.loading));
		backButton = ((ImageView) findViewById(R.id.show_detail_back));
		shareButton = ((ImageView) findViewById(R.id.show_detail_share));
		// 初始化抢购界面
		webView = (WebView) findViewById(R.id.show_detail_webview);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		titleView = ((TextView) findViewById(R.id.show_spike_title));
		giftNameView = ((TextView) findViewById(R.id.show_gift_name));

		buyView = ((TextView) findViewById(R.id.show_detail_buy));

		imageLayout = (LinearLayout) findViewById(R.id.show_detail_image);
		backButton.setOnClickListener(this);
		buyView.setOnClickListener(this);// 我要参与点击事件
		shareButton.setOnClickListener(this);// 点击分享按钮
		if (this.spike == null) {
			this.moduleTreeTag = data.getStringExtra("moduletreeTagUnid");
			StringBuffer giftParams = new StringBuffer();
			// Builds four #!#-separated fields, with the first three empty and the module tag
			// last; for example, tag t1 gives #!##!##!#t1.
			giftParams.append("#!#").append("#!#").append("#!#")
					.append(this.moduleTreeTag);
			progressDialog.show();
			new ServiceListThread<Seckill>(this, "GiftService", "queryListGift",
					giftParams.toString(), new SpikeMessageHandler(
							SeckillSPFragmentActivity.this,
							SeckillSPFragmentActivity.this), Seckill.class,
					giftList, false).start();
		} else {

			bindSpikeView();
		}
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ShareSDK is initialised on every resume, before the share button can open a dialog.
		ShareSDK.initSDK(this);
	}
}
