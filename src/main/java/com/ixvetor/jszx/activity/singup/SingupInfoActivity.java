/*
 * Shows the detail screen for one event: name, venue, time, places left, an explanation web page,
 * a cover image and a comment count. The Event comes from the intent or, when it is missing, is
 * requested by module tag with results going to SingupInfoHandler. refreshView fills the views and
 * asks for the comment count through commentCountCallback. onActivityResult chains to the comment
 * and order screens by request code and asks for the count again after commenting.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SingupInfoActivity extends BaseActivity implements AppConstants,
		ImageOptions 
{
	List <Event> events5 = new ArrayList<Event>();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_singup_info);
		setTitle2(getString(R.string.comm_title_detail));
		Intent intent = getIntent();
		// 0 shows the header and footer and hides the finished image, 1 does the reverse, and
		// other values leave the layout as it is.
		moduleType = getIntent().getIntExtra("mType", 0);
		
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.comm_loading));

		coverImage = (ImageView) findViewById(R.id.coverImage);
		nameText = (TextView) findViewById(R.id.nameText);
		venueText = (TextView) findViewById(R.id.venueText);
		timeText = (TextView) findViewById(R.id.timeText);
		numbersText = (TextView) findViewById(R.id.numbersText);
		statusText = (TextView) findViewById(R.id.statusText);
		
		explainWebView = (WebView) findViewById(R.id.explainWebView);

		// Overview mode with a single-column layout fits the explanation page to the screen width.
		explainWebView.getSettings().setLoadWithOverviewMode(true);
		explainWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		shareLayout = (RelativeLayout) findViewById(R.id.share_button3);
	    headerLayout = (RelativeLayout) findViewById(R.id.share_button);
		
        titleText = (TextView) findViewById(R.id.titleText);
        
		applyButton = (TextView) findViewById(R.id.singup_order_moment);
		applyButtonContainer = (TextView) findViewById(R.id.applyButtonContainer);
		footerLayout = (RelativeLayout) findViewById(R.id.comments_area);
		finishedImage = (ImageView) findViewById(R.id.rlayout_card);

		// Starts the base activity's confirm button with the same background that status "2" uses.
		setConfirmBackground(R.drawable.btn_singup_title);
		// clickListener is already set here because field initializers run when the activity is
		// built, before onCreate.
		setButtonsClickListener(clickListener);
		applyButton.setOnClickListener(clickListener);
		shareLayout.setOnClickListener(clickListener);
		headerLayout.setOnClickListener(clickListener);
		footerLayout.setOnClickListener(clickListener);
		finishedImage.setOnClickListener(clickListener);
		
		// With an Event extra, the screen fills at once and no network request is made.
		event = intent.getParcelableExtra("Event");
		if(event == null){
			moduleTag = intent.getStringExtra("moduletreeTagUnid");
			StringBuffer buffer = new StringBuffer();
			// Request fields are joined by "#!#". This gives four fields, with the first three
			// empty and the module tag last.
			buffer.append("#!##!##!#").append(moduleTag);
			loadingDialog.show();
			new ServiceListThread<Event>(this, "BaseInfoService", "getGolfCompetitionPage", buffer.toString(),
					new SingupInfoHandler(this, this), Event.class, events5, false).start();
		}else{
			refreshView();
		}
		
	}

	final void refreshView() {
		if (moduleType == 0) {
			headerLayout.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.VISIBLE);
			finishedImage.setVisibility(View.GONE);
		} else if (moduleType == 1) {
			headerLayout.setVisibility(View.GONE);
			footerLayout.setVisibility(View.GONE);
			finishedImage.setVisibility(View.VISIBLE);
		}

		nameText.setText(event.getCompetitionName());
		venueText.setText(event.getVenuesName());
		timeText.setText(event.getCompetitionTime());
		// Shows the place count as received, with the people suffix added.
		numbersText.setText(event.getCompetitionNumbers()+getString(R.string.detail_people));
		// This runs before the capacity check, which may replace the button with status "4" when
		// the event is full.
		updateApplyButton(event.getProceedStatus());

		// 显示满员或者剩余名额
		int numbers = 0, applyNumber = 0;
		// A missing count stays 0. A non-numeric string makes Integer.parseInt throw
		// NumberFormatException.
		if(event.getCompetitionNumbers() != null) {
			numbers = Integer.parseInt(event.getCompetitionNumbers());
		}
		if(event.getcompleteApplyNum() != null) {
			applyNumber = Integer.parseInt(event.getcompleteApplyNum());
		}
		// The proceed status must not be null, since equals is called on it here and in
		// updateApplyButton.
		if (event.getProceedStatus().equals("1")
				|| event.getProceedStatus().equals("2")) {
			// Full when the applications reach the places. For example, 20 places and 20
			// applications shows full, while 20 and 15 shows "5" plus the remaining text. If both
			// counts are missing, 0 >= 0 also shows full.
			if (applyNumber >= numbers) {
				statusText.setTextColor(getResources().getColor(R.color.red));
				statusText.setText(getString(R.string.detail_full));
				updateApplyButton("4");		
			} else {
				statusText.setTextColor(getResources().getColor(R.color.remain_count));
				statusText.setText(numbers - applyNumber + getString(R.string.detail_remain));
			}

		} else if (event.getProceedStatus().equals("3")) {
			statusText.setTextColor(getResources().getColor(R.color.black_hui));
			statusText.setText(getString(R.string.detail_end));
		}
		webViewClient = new DialogWebViewClient(this, loadingDialog, false);
		explainWebView.setWebViewClient(webViewClient);
		explainWebView.setHorizontalScrollBarEnabled(false);
		explainWebView.loadUrl(AppPrefs.buildPageUrl(this, event.getCompetitionExplain()));
		imageLoader.displayImage(AppPrefs.buildPageUrl(this, event.getCompleteImage()), coverImage);
		// The share link is the explanation page URL with "&flag=haveTitle" added at the end.
		shareUrl = AppPrefs.buildPageUrl(this, event.getCompetitionExplain()) + "&flag=haveTitle";
		
		// app must be set here before request code 6 is handled, because onActivityResult reads
		// the member from it.
		app = (MyApplication) getApplicationContext();
		member = app.getMember();

		// Kept in a field so onActivityResult can request the comment count again with the same
		// callback.
		commentCountCallback = new SingupInfoTextHandler(this, this);
		loadingDialog.show();
		new ServiceRequestTask(this, "CompetitionApplyService", "getCountCompetitionComment", 
				event.getCompetitionId(), commentCountCallback).start();
	}

	// 更新按钮状态
	private void updateApplyButton(String status) {
		if (status.equals("1")) {
			applyButton.setText(getString(R.string.detail_notstarted));
			applyButton.setTextColor(getResources().getColor(R.color.dark_gray));
			applyButton.setEnabled(false);
			applyButtonContainer.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.diable_button_white));
			setConfirmEnabled(false);
			setConfirmBackground(R.drawable.diable_button_yellow);
		} else if (status.equals("2")) {
			applyButton.setText(getString(R.string.detail_signup));
			applyButton.setTextColor(getResources().getColor(R.color.white));
			applyButton.setEnabled(true);
			applyButtonContainer.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.enable_button_white));
			setConfirmEnabled(true);
			setConfirmBackground(R.drawable.btn_singup_title);
		} else if (status.equals("3")) {
			applyButton.setText(getString(R.string.detail_end));
			applyButton.setTextColor(getResources().getColor(R.color.dark_gray));
			applyButton.setEnabled(false);
			applyButtonContainer.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.diable_button_white));
			setConfirmEnabled(false);
			setConfirmBackground(R.drawable.diable_button_yellow);
		} else if (status.equals("4")) {
			applyButton.setText(getString(R.string.detail_full));
			applyButton.setTextColor(getResources().getColor(R.color.dark_gray));
			applyButton.setEnabled(false);
			applyButtonContainer.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.diable_button_white));
			setConfirmEnabled(false);
			setConfirmBackground(R.drawable.diable_button_yellow);
		}
	}

	/**
	 * One listener instance serves the apply, share, header, footer and finished-image views and
	 * the base buttons.
	 */
	private View.OnClickListener clickListener = new SingupInfoClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			// 评论
			Intent intent = new Intent(SingupInfoActivity.this, MyselfCommentActivity.class);
			intent.putExtra("competitionId", event.getCompetitionId());
			intent.putExtra("comm_type", "0");
			intent.putExtra("title", event.getCompetitionName());
			intent.putExtra("type", "2");
			// Started with request code 3, so a successful comment returns to the branch below.
			startActivityForResult(intent, 3);
		} else if (requestCode == 6 && resultCode == RESULT_OK)
		{
			Intent intent = new Intent(SingupInfoActivity.this,	SingupOrderActivity.class);
			intent.putExtra("Event", event);
			// Reads the member again from the application instead of using the one cached in
			// refreshView.
			member = app.getMember();
			intent.putExtra("Member", member);
			startActivity(intent);
		} else if (requestCode == 3 && resultCode == RESULT_OK)
		{
			AppHelper.showCenterToast(this, R.string.toast_comment_success);
			// Asks for the comment count again so it includes the comment just posted.
			new ServiceRequestTask(this, "CompetitionApplyService", "getCountCompetitionComment",
					event.getCompetitionId(), commentCountCallback).start();
		} else if (requestCode == 2 && resultCode == RESULT_OK)
		{
			new ServiceRequestTask(this, "CompetitionApplyService", "getCountCompetitionComment",
					event.getCompetitionId(), commentCountCallback).start();
		}
	}

	TextView titleText;
	// 报名按钮
	private TextView applyButton;
	private TextView applyButtonContainer;
	private RelativeLayout footerLayout, shareLayout, headerLayout;
	private ImageView finishedImage, coverImage;
	private TextView nameText, venueText, timeText, numbersText, statusText;
	private WebView explainWebView;

	private WebViewClient webViewClient;

	Member member = new Member();
	Event event;
	int commentCount = 0;
	private SingupInfoTextHandler commentCountCallback;
	MyApplication app;
	String shareUrl;
	int moduleType = 0;
	private String moduleTag;
	GriviewItem gridItem = new GriviewItem();
	LoadingDialog loadingDialog;

	@Override
	public void onResume() {
		super.onResume();

		// Called on every resume, not only on first creation.
		ShareSDK.initSDK(this);
	}
}
