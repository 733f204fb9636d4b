/*
 * Shows one merchant's details in a fragment. The host activity's intent supplies a GriviewItem
 * whose name, address and phone fill text views, and whose content path is loaded into a
 * JavaScript-enabled WebView. Tapping the phone row dials a trimmed number, and the cancel view
 * finishes the host activity. A return with request code 1 and RESULT_OK opens
 * MyselfMySeckillActivity for the current member and this merchant. onCreateView must run first,
 * because it sets merchant and app, which both callbacks read.
 */
package com.ixvetor.sjlm.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.DialogWebViewClient;
import com.ixvetor.jszx.activity.myself.MyselfMySeckillActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.LoadingDialog;

public final class MerchantDetailFragment extends Fragment implements
		View.OnClickListener, AppConstants {

	private MerchantMessageHandler handler;
	private View contentView;// 详细布局
	private WebView webView;// 显示详情界面
	private WebViewClient webViewClient;// 加载详情界面
	private LoadingDialog progressDialog;// 加载进度框
	private LinearLayout telephoneLayout;// 拨打电话
	private TextView nameView;// 商家名称
	private TextView phoneView;// 电话
	private TextView addressView;// 地址
	private GriviewItem merchant;// 商家实体
	private MyApplication app;
	private Member member = new Member();

	/**
	 * The member is re-read from the application object, so the MemberId extra carries the
	 * application's current member rather than the copy taken in onCreateView.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Intent intent;
		// Determine which Activity returned
		final Activity activity = getActivity();
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			member = app.getMember();
			intent = new Intent(activity, MyselfMySeckillActivity.class);
			intent.putExtra("MemberId", member.getMemberId());
			intent.putExtra("MerchantId", merchant.getMerchantId());
			startActivity(intent);
		}
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (v.getId() == R.id.mechant_cancel) {
			getActivity().finish();
		} else if (id == R.id.telephone_layout) {
			// Commas and semicolons are stripped, then a length that is a multiple of 11 or 12 is
			// cut to its first 11 or 12 characters. For example, two 11-digit numbers joined by a
			// comma give 22 characters and only the first is dialed, while a single 12-character
			// number is kept whole.
			String s = merchant.getCompanyTelephone();
			s = s.replaceAll(",", "");
			s = s.replaceAll(";", "");
			if (s.length() % 11 == 0) {
				s = s.substring(0, 11);
			}
			if (s.length() % 12 == 0) {
				s = s.substring(0, 12);
			}
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"
					+ s));
			startActivity(intent);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.sjlm_mycenter_infomations,
				null);
		handler = new MerchantMessageHandler(this, getActivity());
		// The host activity's intent must carry a GriviewItem extra, since every text view and the
		// page URL below read from it without a check.
		merchant = getActivity().getIntent().getParcelableExtra("GriviewItem");
		app = (MyApplication) getActivity().getApplicationContext();
		member = app.getMember();
		this.progressDialog = LoadingDialog.create(getActivity());
		this.progressDialog.setHint(getResources().getString(R.string.loading));
		this.webView = (WebView) this.contentView.findViewById(R.id.content);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// The client is handed the loading dialog created above, so that dialog must exist before
		// this line.
		this.webViewClient = new DialogWebViewClient(getActivity(),
				this.progressDialog, true);
		this.webView.setWebViewClient(this.webViewClient);
		this.nameView = (TextView) this.contentView
				.findViewById(R.id.merchant_name);
		this.addressView = (TextView) this.contentView
				.findViewById(R.id.merchant_address);
		this.phoneView = (TextView) this.contentView
				.findViewById(R.id.merchant_phone);
		this.telephoneLayout = (LinearLayout) this.contentView
				.findViewById(R.id.telephone_layout);
		this.telephoneLayout.setOnClickListener(this);
		this.nameView.setText(merchant.getCompanyName());
		// R.string.address and R.string.telephone are format patterns that take the merchant's
		// address and phone as their argument.
		this.addressView.setText(String.format(
				getString(R.string.address), merchant.getCompanyAddress()));
		this.phoneView.setText(String.format(
				getString(R.string.telephone), merchant.getCompanyTelephone()));
		this.webView.loadUrl(AppPrefs.buildPageUrl(getActivity(),
				merchant.getCompanyContent()));
		return contentView;
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
