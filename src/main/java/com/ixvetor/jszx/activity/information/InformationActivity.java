/*
 * Shows one information article in a video-capable web view, with sharing, commenting and merchant
 * links. onCreate wires the views and web settings, then either uses the Information passed in the
 * intent or requests it by its module tree tag, with ActivityMessageHandler receiving that result.
 * With an item in hand, loadInformation logs a member action, fills the header, loads the page and
 * requests the comment count. onClick and onActivityResult read the information, shareUrl, member
 * and app fields that loadInformation sets, and comment screens report back through request codes
 * 2 and 3.
 */
package com.ixvetor.jszx.activity.information;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.analytics.event.Analytics;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.MyselfCommentActivity;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.videowebview.VideoChromeClient;
import com.ixvetor.jszx.videowebview.VideoEnabledWebView;
import com.ixvetor.jszx.widget.LoadingDialog;

public class InformationActivity extends BaseActivity implements View.OnClickListener,AppConstants{

	private RelativeLayout videoContainer;
	private LinearLayout videoLayout;
	/**
	 * Shows full-screen video inside videoContainer and videoLayout; it is kept as a field so
	 * onDestroy can hide any custom view still showing.
	 */
	private VideoChromeClient chromeClient;
	/**
	 * Set only when no Information arrived in the intent, and then used as the sole condition of
	 * the fetch request.
	 */
	private String moduleTreeTagUnid;
    TextView commentCountView;
    /**
     * Receives getCountInformationComment results; it is created in loadInformation and reused for
     * every count refresh in onActivityResult.
     */
    ImageSaveHandler commentCountCallback;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_information);
		setTitle2(getString(R.string.information_message_title));
		
		// Created before the web view client because that client takes this dialog as an argument.
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.loading_message_loading));
		
		titleView4 = (TextView)findViewById(R.id.TitleView);
		dateView = (TextView)findViewById(R.id.DateView);
		webView = (VideoEnabledWebView)findViewById(R.id.InformationWebView);
		shareLayout = (RelativeLayout) findViewById(R.id.ShareLayout);
		commentEntryLayout = (RelativeLayout) findViewById(R.id.CommentEntryLayoutoo);
		commentCountView = (TextView) findViewById(R.id.CommentCountView);
		commentLayout = (RelativeLayout) findViewById(R.id.CommentLayoutoo);
		merchantNameView  = (TextView) findViewById(R.id.MerchantNameView);
		merchantInfoView = (TextView) findViewById(R.id.MerchantInfoView);
		merchantIconView  = (ImageView) findViewById(R.id.MerchantIconView);
		
		videoContainer	= (RelativeLayout) findViewById(R.id.VideoContainer);
		videoLayout 	= (LinearLayout) findViewById(R.id.VideoLayout);
		chromeClient 	= new VideoChromeClient(videoContainer,videoLayout);
		
		// JavaScript and plugins are enabled for the article page, and wide viewport with overview
		// mode lets the page fit the screen width.
		WebSettings settings =  webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		
		webViewClient=new DialogWebViewClient(this, loadingDialog,false);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		// Long presses on the page go to ImageLongClickListener, which is given this activity.
		webView.setOnLongClickListener(new ImageLongClickListener(this));
		
		shareLayout.setOnClickListener(this);
		commentEntryLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		merchantIconView.setOnClickListener(this);
		
		Intent intent = getIntent();
		// Intent extras read here are a parcelable Information under "Information" and an
		// isTravelInfo flag that defaults to false.
		information=intent.getParcelableExtra("Information");
		isTravelInfo=intent.getBooleanExtra("isTravelInfo", false);
		// without a passed-in item, fetch it by its module tree tag
		if(information == null){
			moduleTreeTagUnid=intent.getStringExtra("moduletreeTagUnid");
			// Unlike the #!#-joined conditions in loadInformation, this request's condition is the
			// tag alone.
			StringBuffer conditions = new StringBuffer()
					.append(moduleTreeTagUnid);
			loadingDialog.show();
			// An empty Information is passed to the thread along with Information.class, so the
			// field is no longer null once the request starts.
			information=new Information();
			new SingleServiceThread<Information>(
					this,
					"InformationcentreService",
					"getInformation",
					conditions.toString(),
					new ActivityMessageHandler(this,this),
					Information.class,information,false)
			.start();
		}else{
			loadInformation();
		}
	}
	/**
	 * Requires a non-null information whose merchant id is non-null, since equals is called on it.
	 * It sets isMerchant, shareUrl, app, member and commentCountCallback, which the click and
	 * result code rely on.
	 */
	final void loadInformation(){
		// request parameters are joined with "#!#"
		StringBuffer conditions = new StringBuffer().append("").append(
                MiscUtil.getMemberId(InformationActivity.this))
                .append("#!#").append(
                        information == null ? "" : information.getInfoCentreId());
        // For member id m1 and info id 42, the condition string is m1#!#42. The result goes to a
        // plain ResultHandler rather than to one of this screen's handlers.
        new ServiceRequestTask(InformationActivity.this, "MemberactionService",
        		"addMemberAction", conditions.toString(), new ResultHandler(
        				InformationActivity.this)).start();
        
        merchantNameView.setVisibility(View.GONE);
        merchantInfoView.setVisibility(View.GONE);
        // An empty merchant id marks general information. Any other value shows the merchant icon
        // and switches the share title and analytics events to the merchant variants.
        isMerchant = !information.getMerchantId().equals("");
        if(isMerchant){
        	merchantIconView.setVisibility(View.VISIBLE);
        }else{
        	merchantIconView.setVisibility(View.GONE);
        }
        titleView4.setText(information.getInfoTitle());
        dateView.setText(information.getInfoStartTime());
        webView.loadUrl(AppPrefs.buildPageUrl(this, information.getInfoContent()));
        // The shared link is the loaded page URL with a flag=haveTitle parameter joined by &.
        shareUrl = AppPrefs.buildPageUrl(this, information.getInfoContent())+"&flag=haveTitle";
        // member is captured only here; the comment-entry check in onClick also reads the app's
        // user token at click time.
        app=(MyApplication)getApplicationContext();
		member=app.getMember();
		commentCountCallback=new ImageSaveHandler(this,this);
		// The dialog is shown before the count request, and commentCountCallback receives that
		// count.
		loadingDialog.show();
		new ServiceRequestTask(InformationActivity.this,
				"InformationcentreService",
				"getCountInformationComment",
				information.getInfoCentreId(),
				commentCountCallback
				)
		.start();
    
	}
	/**
	 * Only RESULT_OK returns act. Code 2 comes back from the comment list and code 3 from the
	 * comment editor; both refresh the count, and 3 also shows a success toast. Any other OK
	 * result, such as code 1 from the login screen, opens the comment editor with request code 3.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 2){
				new ServiceRequestTask(InformationActivity.this,
						"InformationcentreService",
						"getCountInformationComment",
						information.getInfoCentreId(),
						commentCountCallback
						)
				.start();
			}
			else if(requestCode == 3){
				AppHelper.showCenterToast(this, R.string.comment_successfully_commited_message);
				new ServiceRequestTask(InformationActivity.this,
						"InformationcentreService",
						"getCountInformationComment",
						information.getInfoCentreId(),
						commentCountCallback
						)
				.start();
			}else{
				Intent intent = new Intent(this, MyselfCommentActivity.class);
				intent.putExtra("infoCentreId", information.getInfoCentreId());
				intent.putExtra("comm_type", "0");
				intent.putExtra("title", information.getInfoTitle());
				intent.putExtra("type", "3");
				startActivityForResult(intent, 3);
			}
		}
	}
	
	/**
	 * Dispatches by view id to share, comment entry, comment list or merchant actions, logging an
	 * analytics event chosen by isMerchant before acting.
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.ShareLayout) {
			// Merchant articles are shared under the company name, others under the app name.
			if (isMerchant) {
				Analytics.onEvent(this, "\u5546\u5bb6\u8d44\u8baf-\u8d44\u8baf\u5206\u4eab");
				AppHelper.showShareDialog(InformationActivity.this, false, null,
						isMerchant ? information.getCompanyName() : "",
						information.getInfoTitle(), shareUrl);
			}else{
				Analytics.onEvent(this, "\u8d44\u8baf\u4e2d\u5fc3-\u5206\u4eab");
				AppHelper.showShareDialog(InformationActivity.this, false, null,
						getString(R.string.app_name),
						information.getInfoTitle(), shareUrl);
			}

		} else if (i == R.id.CommentEntryLayoutoo) {
			if(isMerchant){
				Analytics.onEvent(this, "\u5546\u5bb6\u8d44\u8baf-\u6211\u6765\u8bf4\u4e24\u53e5");
			}else{
				Analytics.onEvent(this, "\u8d44\u8baf\u4e2d\u5fc3-\u6211\u6765\u8bf4\u4e24\u53e5");
			}
			// Because && binds tighter than ||, a non-empty member id or a non-empty user token
			// each count as logged in. Otherwise login opens with request code 1, and an OK return
			// from it leads onActivityResult to open the comment editor.
			if (member !=null && member.getMemberId()!=null && !member.getMemberId().equals("") || app.getUserToken() != null && !app.getUserToken().equals("")) {
				Intent intent = new Intent(this, MyselfCommentActivity.class);
				intent.putExtra("infoCentreId", information.getInfoCentreId());
				intent.putExtra("comm_type", "0");
				intent.putExtra("title", information.getInfoTitle());
				intent.putExtra("url", shareUrl);
				intent.putExtra("type", "3");
				startActivityForResult(intent, 3);
			}else {
				Intent intent = new Intent(InformationActivity.this,
						LoginActivity.class);
				startActivityForResult(intent, 1);
			}
			
		} else if (i == R.id.CommentLayoutoo) {
			if(isMerchant){
				Analytics.onEvent(this, "");
			}else{
				Analytics.onEvent(this, "\u8d44\u8baf\u4e2d\u5fc3-\u8d44\u8baf\u8bc4\u8bba\u5217\u8868");
			}
			Intent intent = new Intent(InformationActivity.this,
					CommentsSection222.class);
			intent.putExtra("infoCentreId", information.getInfoCentreId());
			intent.putExtra("infoCentreTitle", information.getInfoTitle());
			intent.putExtra("type", "3");
			intent.putExtra("url", shareUrl);
			intent.putExtra("count", ""+commentCount);
			// Request code 2 makes onActivityResult refresh the comment count when this list
			// returns OK.
			startActivityForResult(intent, 2);
		} else if (i == R.id.MerchantIconView) {
			// Viewing a merchant needs a login. The login screen is started without a request
			// code, so onActivityResult is not called when it closes.
			if (!MiscUtil.isLoggedIn(this)) {
            	startActivity(new Intent(this, LoginActivity.class));
            }else{
            	loadingDialog.show();
            	// Here the merchant id comes first and the member id second, e.g. 7#!#m1, and
            	// ToMainTabHandler receives the result for the merchant field.
            	StringBuffer conditions = new StringBuffer().append(
            			information.getMerchantId()).append(
                        "#!#").append(
                        MiscUtil.getMemberId(this));
                       
                new SingleServiceThread<GriviewItem>(this,
                        "MerchentService", "getMerchant",
                        conditions.toString(), new ToMainTabHandler(this,this),
                        GriviewItem.class, merchant,false).start();
            }
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Runs after super.onDestroy, so a video left in full screen is taken down along with the
		// activity.
		chromeClient.onHideCustomView();
	}
	@SuppressLint("NewApi")
	@Override
	protected void onPause(){
		super.onPause();
		// Pausing the web view with the activity stops the page's extra processing, such as
		// plugins and JavaScript, while the activity is hidden.
		webView.onPause();
	}
	@SuppressLint("NewApi")
	@Override
	public void onResume(){
		super.onResume();
		// ShareSDK is initialised on every resume, so it is ready before any share dialog is
		// shown.
		ShareSDK.initSDK(this);
		webView.onResume();
	}
	
	/**
	 * Set in loadInformation from the merchant id; false until then.
	 */
	private boolean isMerchant = false;
	/**
	 * Passed to the getMerchant request in onClick together with GriviewItem.class.
	 */
	GriviewItem merchant = new GriviewItem();
	private TextView merchantNameView;
	private TextView merchantInfoView;
	private ImageView merchantIconView;
	private RelativeLayout commentEntryLayout;
	private RelativeLayout commentLayout;
	private TextView titleView4;
	private TextView dateView;
	VideoEnabledWebView webView;
	private RelativeLayout shareLayout;
	private Information information;
	boolean isTravelInfo=false;
	LoadingDialog loadingDialog;
	private WebViewClient webViewClient;
	private MyApplication app;
	private Member member=new Member();
	
	/**
	 * Sent as text in the count extra to the comment list, e.g. 0 becomes "0".
	 */
	int commentCount=0;
	/**
	 * Null until loadInformation runs; the share, comment entry and comment list branches all pass
	 * it on.
	 */
	private String shareUrl;
}
