/*
 * Shows a web page inside this screen. The page path is the "CompanyContentURL" intent extra when
 * present, otherwise a fixed company profile path, and either one is turned into a full address by
 * AppPrefs.buildPageUrl. The same null test also picks the title. A DialogWebViewClient is handed
 * the loading dialog, and the buttons share one click listener built with this activity.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

public class MyselfAboutJinSanActivity extends BaseActivity implements AppConstants{
	private WebViewClient webViewClient;
	private LoadingDialog progressDialog;
	private WebView webView;
	private String contentUrl = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_myself_about_jinsan);
		setRightText(getString(R.string.cancel));
		// A null extra means the default profile page, and this one null check drives both the
		// title and the URL chosen below.
		contentUrl = this.getIntent().getStringExtra("CompanyContentURL");
		if(contentUrl!=null){
			setTitle2(getString(R.string.listTitle15));
		}else{
			setTitle2(getString(R.string.aboutSystem1));
		}
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.dataLoading));
		webView = (WebView) findViewById(R.id.webView_op);
	    // JavaScript is switched on before any loadUrl call, so scripts on the first page already
	    // run.
	    webView.getSettings().setJavaScriptEnabled(true);
	    Log.i("MyselfAboutJinSanActivity", AppPrefs.buildPageUrl(this,"/webservicepage_getCompanyProfilePage.do"));
        // Set before loadUrl so that the first load already goes through this client.
        webViewClient = new DialogWebViewClient(this, progressDialog, true); 
        webView.setWebViewClient(webViewClient);  
        if (contentUrl!=null) {
        	webView.loadUrl(AppPrefs.buildPageUrl(this,contentUrl));
        }else{
        	webView.loadUrl(AppPrefs.buildPageUrl(this,"/webservicepage_getCompanyProfilePage.do"));      		 
        }
		setButtonsClickListener(backClickListener3);
	}
	
	/**
	 * Initialised with the field, before onCreate runs, so it is already set when onCreate hands
	 * it to setButtonsClickListener.
	 */
	View.OnClickListener backClickListener3 = new AboutJinSanClickListener(this);
}
