/*
 * Activity form of the merchant detail screen. It reads a GriviewItem from its intent, fills the
 * name, address and phone views, loads the merchant's content page in a JavaScript-enabled
 * WebView, and dials the phone when its row is tapped. Unlike the fragment version, the number is
 * dialed exactly as stored, with no separator stripping or trimming.
 */
package com.ixvetor.sjlm.activity.myself;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.f;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

/**
 * 关于商家
 * 
 */
public class SjlmAboutMechant extends BaseActivity implements View.OnClickListener,
		AppConstants {
	private WebView webView;
	private WebViewClient webViewClient;
	private LoadingDialog progressDialog;
	private LinearLayout telephoneLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private GriviewItem merchant;// 商家实体

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.telephone_layout) {
			// Called with this activity and a fixed label before the dial intent is built.
			f.a(this, "商家我的-拨打商家电话");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"
					+ merchant.getCompanyTelephone()));
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.sjlm_mycenter_infomations);
		setTitle2(getString(R.string.about_mechant));
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.loading));
		webView = (WebView) findViewById(R.id.content);
		webView.getSettings().setJavaScriptEnabled(true);
		// Only logs the URL for a fixed company-profile path; the page actually loaded below comes
		// from the merchant's own content path.
		Log.i("SjlmAboutMechant", AppPrefs.buildPageUrl(SjlmAboutMechant.this,"/webservicepage_getCompanyProfilePage.do"));
		webViewClient = new DialogWebViewClient(this, progressDialog, true);
		webView.setWebViewClient(webViewClient);
		nameView = (TextView) findViewById(R.id.merchant_name);
		addressView = (TextView) findViewById(R.id.merchant_address);
		phoneView = (TextView) findViewById(R.id.merchant_phone);
		telephoneLayout = (LinearLayout) findViewById(R.id.telephone_layout);
		// The GriviewItem extra must be present, since the following lines read it without a null
		// check.
		merchant = getIntent().getParcelableExtra("GriviewItem");
		nameView.setText(merchant.getCompanyName());
		addressView.setText(String.format(getString(R.string.address),
				merchant.getCompanyAddress()));
		phoneView.setText(String.format(getString(R.string.telephone),
				merchant.getCompanyTelephone()));
		webView.loadUrl(AppPrefs.buildPageUrl(this,merchant.getCompanyContent()));
		telephoneLayout.setOnClickListener(this);
	}
}
