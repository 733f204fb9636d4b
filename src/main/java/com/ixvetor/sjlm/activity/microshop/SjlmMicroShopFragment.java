/*
 * Shows a merchant's micro shop page in a WebView. The merchant comes from the hosting activity's
 * intent extra "GriviewItem", and its getMerchantWechat URL is loaded as soon as the view is
 * built. Logged-in members get query parameters added. The progress bar is kept in a public static
 * field, so other classes can reach it without a fragment reference, and onDestroyView clears it
 * only when it still holds this view's bar.
 */
package com.ixvetor.sjlm.activity.microshop;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.MicroShopWebViewClient;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.videowebview.VideoChromeClient;

public class SjlmMicroShopFragment extends Fragment {

	private WebView webView;
	private VideoChromeClient videoChromeClient;
	private MicroShopWebViewClient webViewClient;

	private GriviewItem item;

	private View rootView;

	public static ProgressBar progressBar;

	public SjlmMicroShopFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Resizing the window for the soft keyboard keeps the page's input fields in view, and the
		// keyboard starts hidden.
		getActivity() .getWindow().setSoftInputMode(  WindowManager.LayoutParams. SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams. SOFT_INPUT_STATE_HIDDEN);
		  
		rootView = inflater.inflate(R.layout.activity_sjlm_microshop_new, null);
		 progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar1);
		webView = (WebView) rootView.findViewById(R.id.sjlm_microshop_webView);
		LinearLayout ll=   (LinearLayout) rootView.findViewById(R.id.video_view);
		this.videoChromeClient =  new VideoChromeClient(webView, ll);
	   WebSettings webSettings = webView.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	      webSettings.setPluginState(WebSettings.PluginState.ON);
		webViewClient = new MicroShopWebViewClient(getActivity());
		webView.setWebChromeClient(videoChromeClient);
		webView.setWebViewClient(webViewClient);
		item = getActivity().getIntent().getParcelableExtra("GriviewItem");
		String  url;
		// A visitor with no stored member id gets the merchant URL unchanged.
		if(MiscUtil.getMemberId(getActivity()).equals("")){
			url = item.getMerchantWechat();
		}else{
			
		// Logged-in members get their encrypted account and session appended
		String vid = MiscUtil.getCurrentMember(getActivity())
				.getEncryptionMemberAccountNum();
		String sid = MiscUtil.getSessionCode(getActivity());
		 url = item.getMerchantWechat();
		// The separator depends on whether a query already exists: "shop?a=1" becomes
		// "shop?a=1&vid=..&sid=..", while "shop" becomes "shop?vid=..&sid..".
		if (url.contains("?")) {
			url += ("&vid=" + vid + "&sid=" + sid);
		} else {
			url += ("?vid=" + vid + "&sid=" + sid);
		}
		}
		LogConfig.flushLogs();
		webView.loadUrl(url);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The identity check stops this view from nulling a bar that a newer instance has since
		// stored in the shared static field.
		if (progressBar != null && rootView != null
				&& progressBar == rootView.findViewById(R.id.progressBar1)) {
			progressBar = null;
		}
	}

}
