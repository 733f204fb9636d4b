/*
 * Shows the details of either a golf venue or a driving range, picking the branch from the
 * "DetailsType" extra. onCreate reads the matching parcelable extra and binds the views. It routes
 * most clicks to one shared ReservationInfoClickListener and sends the phone row to onClick. If a
 * module tree tag extra is present, it starts a background fetch whose VenuesLoadHandler receives
 * this activity; otherwise it requests weather for the city. The static show methods fill the
 * views from venues6 or drivingRange, so those fields must be set before either runs.
 * showVenuesInfo also starts a comment-count request, and onActivityResult chains the follow-up
 * screens and recounts by request code.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.friend.widget.MyGridView;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.adapter.WeatherAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.model.Weather;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.HttpUtil;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ReservationInfoActivity extends BaseActivity implements
		View.OnClickListener, AppConstants, ImageOptions {
	/**
	 * Replaced by the application's member in showVenuesInfo and again when request code 6
	 * returns, so the order screen gets the current login state.
	 */
	Member member = new Member();
	/**
	 * Set only from the "Venues" extra in the OEDER_BALLPARK branch; showVenuesInfo and
	 * onActivityResult read it.
	 */
	Venues venues6;
	int pageIndex = 0;
	List<Weather> weatherList = new ArrayList<Weather>();
	String detailsType = "";
	WeatherAdapter adapter;
	MyApplication app;
	String cityName = "";
	/**
	 * Handed to ServiceListThread as the list it fills with venues fetched by module tree tag.
	 */
	List<Venues> venuesList = new ArrayList<Venues>();
	Venues_two drivingRange;
	/**
	 * Handed to SingleServiceThread as the object it fills with the fetched driving range.
	 */
	Venues_two golfRange = new Venues_two();
	String playTime = "";
	/**
	 * introUrlWithTitle is introUrl with "&flag=haveTitle" appended, built in showVenuesInfo.
	 */
	String introUrl, introUrlWithTitle;
	private String moduleTreeTag;
	private RelativeLayout bottomLayout, routeLayout, commentLayout;

	MyGridView gridView;
	TextView headerText, nameText, addressText,
			detailsText, announcementText, presentationText, statusViewText,
			statusText, hintText;
	private TextView phoneText;
	ImageView venueImage;
	WebView introWebView;
	LinearLayout webContainer;
	RelativeLayout statusView;
	DialogWebViewClient webClient;
	LoadingDialog loadingDialog;

	/**
	 * Created in showVenuesInfo and reused by the comment-count requests in onActivityResult for
	 * codes 2 and 3, so it is null until a venue has been shown.
	 */
	CommentCountHandler commentCallback;

	/**
	 * One listener instance serves the header, status, route, comment and bottom rows plus the
	 * title bar buttons; only the phone row uses onClick.
	 */
	private View.OnClickListener clickListener = new ReservationInfoClickListener(
			this);

	/**
	 * The city is concatenated into the query as is; an empty city, as when no extra supplied one,
	 * yields "location=&output=json". The reply goes to WeatherResponseHandler.
	 */
	final void loadWeather(String city) {
		String url = MyApplication.mapApiUrl + "/telematics/v3/weather?location=" + city
				+ "&output=json&ak=YOUR_BAIDU_AK";
		HttpUtil.get(url, new WeatherResponseHandler(this));
	}

	// 显示球场信息并查询评论数
	static void showVenuesInfo(ReservationInfoActivity activity) {
		// The status area is switched to the reservation prompt with the orange status colour
		// before the venue fields are filled.
		activity.statusView.setVisibility(View.VISIBLE);
		activity.statusViewText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_venue_status));
		activity.statusText.setText(activity.getString(R.string.I_want_reservation));
		activity.statusText.setTextColor(activity.getResources().getColor(R.color.status_orange));
		activity.nameText.setText(activity.venues6.getVenuesName());
		activity.addressText.setText(activity.venues6.getVenuesAddress());
		// Builds one detail line from three counts, each followed by its label and four spaces;
		// with getHole() 18 and getBar() 72 it reads "18", hole label, spaces, "72", bar label,
		// spaces, then the code number and its label.
		StringBuffer sbDetails = new StringBuffer();
		sbDetails.append(activity.venues6.getHole()).append(activity.getString(R.string.hole)).append("    ")
				.append(activity.venues6.getBar()).append(activity.getString(R.string.bar)).append("    ")
				.append(activity.venues6.getCodeNum()).append(activity.getString(R.string.codenum));
		activity.detailsText.setText(sbDetails);
		activity.announcementText.setText(activity.venues6.getVenuesAnnouncement());
		// A new client is made on every call and bound to loadingDialog, so page loads drive the
		// shared loading dialog.
		activity.webClient = new DialogWebViewClient(activity, activity.loadingDialog, false);
		activity.presentationText.setVisibility(View.GONE);
		activity.introWebView.setVisibility(View.VISIBLE);
		activity.webContainer.setVisibility(View.VISIBLE);
		activity.introWebView.setWebViewClient(activity.webClient);
		activity.introWebView.setHorizontalScrollBarEnabled(false);
		activity.introUrl = AppPrefs.buildPageUrl(activity, activity.venues6.getVenuesIntroduction());
		activity.introWebView.loadUrl(activity.introUrl);
		// String.valueOf turns a null introUrl into the text "null" rather than throwing.
		activity.introUrlWithTitle = String.valueOf(activity.introUrl) + "&flag=haveTitle";
		imageLoader.displayImage(AppPrefs.buildPageUrl(activity, activity.venues6.getVenuesImage()),
				activity.venueImage, rgb565CachedOptions);
		// app is assigned only here, and onActivityResult reads it for request code 6.
		activity.app = (MyApplication) activity.getApplicationContext();
		activity.member = activity.app.getMember();
		activity.commentCallback = new CommentCountHandler(activity, activity);
		// Asks the booking service for this venue's comment count; the result is delivered to
		// commentCallback.
		new ServiceRequestTask(activity, "GolfBookingService", "getCountVenuesComment",
				activity.venues6.getVenuesId(), activity.commentCallback).start();
	}

	// 显示练习场信息
	static void showDrivingRangeInfo(ReservationInfoActivity activity) {
		activity.webContainer.setVisibility(View.GONE);
		activity.headerText.setVisibility(View.VISIBLE);
		// Each null field becomes "", so buildPageUrl and setText receive empty strings instead of
		// null.
		String image = activity.drivingRange.getGolfrangeSquareImg() != null
				? activity.drivingRange.getGolfrangeSquareImg() : "";
		String name = activity.drivingRange.getGolfrangeName() != null
				? activity.drivingRange.getGolfrangeName() : "";
		String address = activity.drivingRange.getGolfrangeAddress() != null
				? activity.drivingRange.getGolfrangeAddress() : "";
		imageLoader.displayImage(AppPrefs.buildPageUrl(activity, image), activity.venueImage, rgb565CachedOptions);
		activity.nameText.setText(name);
		activity.addressText.setText(address);
		// The plain-text presentation replaces the web view only when present; otherwise those
		// views keep whatever visibility they already had.
		if (activity.drivingRange.getGolfrangePresentation() != null) {
			activity.presentationText.setVisibility(View.VISIBLE);
			activity.introWebView.setVisibility(View.GONE);
			activity.webContainer.setVisibility(View.GONE);
			activity.presentationText.setText(activity.drivingRange.getGolfrangePresentation());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// -1 is Activity.RESULT_OK. For request 6 this screen finishes and the order screen opens
		// with the venue and the freshly read member.
		if (requestCode == 6 && resultCode == -1) {
			Intent intent = new Intent(this, ReservationOrderActivity.class);
			intent.putExtra("Venues", venues6);
			member = app.getMember();
			intent.putExtra("Member", member);
			finish();
			startActivity(intent);

		} else if (requestCode == 1 && resultCode == -1) {
			Intent intent = new Intent(this, MyselfCommentActivity.class);
			intent.putExtra("venuesId", venues6.getVenuesId());
			intent.putExtra("comm_type", "0");
			intent.putExtra("title", venues6.getVenuesName());
			intent.putExtra("type", "1");
			startActivityForResult(intent, 3);
		} else if (requestCode == 3 && resultCode == -1) {
			AppHelper.showCenterToast(this, R.string.gold_add_success);
			new ServiceRequestTask(this, "GolfBookingService", "getCountVenuesComment",
					venues6.getVenuesId(), commentCallback).start();
		} else if (requestCode == 2 && resultCode == -1) {
			new ServiceRequestTask(this,
					"GolfBookingService", "getCountVenuesComment",
					venues6.getVenuesId(), commentCallback).start();
		}
	}

	@Override
	public void onClick(View v) {
		// The phone text is split on the full-width colon and index 1 is dialled, so "Tel：12345"
		// gives "12345"; ACTION_VIEW with a tel: URI opens the dialer rather than placing the
		// call.
		if (v.getId() == R.id.tvItemPhone) {
			com.a.a.f.a(this, "其它-拨打金桑电话");
			String[] number = phoneText.getText().toString()
					.split("：");
			// 用intent启动拨打电话
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("tel:" + number[1].trim()));
			startActivity(intent);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addContentLayout(R.layout.reservation_info);

		Intent intent = getIntent();
		// Any value other than the two handled here leaves venues6 and drivingRange null and
		// cityName empty.
		detailsType = intent.getStringExtra("DetailsType");
		if (detailsType.equals("OEDER_BALLPARK")) {
			venues6 = (Venues)intent.getParcelableExtra("Venues");
			playTime = intent.getStringExtra("playTime");
			this.setTitle2(getString(R.string.golf_title));
			if (venues6 != null) {
				cityName = venues6.getCityName();
			}
		} else if (detailsType.equals("DRIVING_RANGE")) {
			drivingRange = (Venues_two)intent.getParcelableExtra("Drivingrange");
			this.setTitle2(getString(R.string.main_table_golfpark));
			if (drivingRange != null) {
				cityName = drivingRange.getCname();
			}
		}

		gridView 	    	    = (MyGridView) findViewById(R.id.gridView);

		headerText = (TextView) findViewById(R.id.hugh_text);

		loadingDialog = LoadingDialog.create(this);
		loadingDialog
				.setHint(this.getResources().getString(R.string.Loading_hint));

		venueImage = (ImageView) findViewById(R.id.img_golf_image);
		nameText 		= (TextView) findViewById(R.id.tvItemName);
		addressText 	= (TextView) findViewById(R.id.tvItemAddress);
		detailsText 	= (TextView) findViewById(R.id.tvItemDetails);
		phoneText 		= (TextView) findViewById(R.id.tvItemPhone);
		announcementText = (TextView) findViewById(R.id.tvItemAnnouncement);

		introWebView = (WebView) findViewById(R.id.tvItemDetailsPresentation);
		// Overview mode plus single-column layout fits the page to the view's width.
		introWebView.getSettings().setLoadWithOverviewMode(true);

		introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		statusView = (RelativeLayout) findViewById(R.id.statusView);
		routeLayout = (RelativeLayout) findViewById(R.id.item_route);
		commentLayout = (RelativeLayout) findViewById(R.id.item_comment);

		hintText = (TextView) findViewById(R.id.hintText);
		statusViewText = (TextView) findViewById(R.id.statusViewText);
		statusText = (TextView) findViewById(R.id.statusText);
		bottomLayout = (RelativeLayout)findViewById(R.id.item_bottom);

		presentationText = (TextView) findViewById(R.id.tvItemPresentation);
		webContainer = (LinearLayout) findViewById(R.id.webContainer);

		setConfirmBackground(R.drawable.btn_confirm_selector);
		setRightText(getString(R.string.btn_comment));

		setButtonsClickListener(clickListener);

		statusText.setOnClickListener(clickListener);
		routeLayout.setOnClickListener(clickListener);
		commentLayout.setOnClickListener(clickListener);
		bottomLayout.setOnClickListener(clickListener);
		phoneText.setOnClickListener(this);
		headerText.setOnClickListener(clickListener);

		// When this tag is present, the record is fetched from a service instead of relying only
		// on the extra, and the weather request is skipped.
		moduleTreeTag = intent.getStringExtra("moduletreeTagUnid");

		if (moduleTreeTag != null) {

			if (detailsType.equals("OEDER_BALLPARK")) {

				StringBuffer sbParam = new StringBuffer();
				// The parameter is five copies of "#!#" followed by the tag.
				sbParam.append("#!##!##!##!##!#").append(moduleTreeTag);
				loadingDialog.show();
				// Fills venuesList in the background, with VenuesLoadHandler receiving this
				// activity; the loading dialog is shown first.
				new ServiceListThread<Venues>(this, "BaseInfoService",
						"getAllGolfVenues", sbParam.toString(),
						new VenuesLoadHandler(this, this), Venues.class,
						venuesList, false).start();
			} else if (detailsType.equals("DRIVING_RANGE")) {
				
				StringBuffer sbParam = new StringBuffer();
				sbParam.append(moduleTreeTag);
				loadingDialog.show();
				// Same pattern for a driving range, filling the golfRange object instead of a
				// list.
				new SingleServiceThread<Venues_two>(this, "GolfRangeService",
						"getGolfRange", sbParam.toString(),
						new VenuesLoadHandler(this, this), Venues_two.class,
						golfRange, false).start();
			}

		} else {

			loadWeather(cityName);

		}
	}



	@Override
	public void onResume() {
		super.onResume();
		// ShareSDK is initialised on every resume, not once.
		ShareSDK.initSDK(this);
	}


}
