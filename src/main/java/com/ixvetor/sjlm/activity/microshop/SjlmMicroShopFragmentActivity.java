/*
 * Hosts the micro shop screen for one merchant under a custom title bar. The bar's text is the
 * company name from the intent extra "GriviewItem". The back image finishes the activity, and the
 * share image opens the share dialog for that merchant. The activity registers itself with
 * ActivityStack when created, and it initialises ShareSDK on every resume.
 */
package com.ixvetor.sjlm.activity.microshop;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppHelper;

public class SjlmMicroShopFragmentActivity extends
		BaseNoTitleFragmentActivity implements View.OnClickListener {
	private ImageView backButton, shareButton;
	private TextView titleView;
	private GriviewItem merchantItem;

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.activity_title_backImg) {
			this.finish();
		}
		if (viewId == R.id.activity_title_right_button) {
			// The dialog receives the company name, then the name followed by share_sjlm_content,
			// then the raw getMerchantWechat URL, which lacks the vid and sid the fragment
			// appends.
			AppHelper.showShareDialog(this, false, null,
					merchantItem.getCompanyName(),
					merchantItem.getCompanyName()
							+ getString(R.string.share_sjlm_content),
					merchantItem.getMerchantWechat()
					);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws when the feature
		// is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_sjlm_microshop_fragment_activity);
		backButton = (ImageView) findViewById(R.id.activity_title_backImg);
		shareButton = (ImageView) findViewById(R.id.activity_title_right_button);
		titleView = (TextView) findViewById(R.id.activity_title_text);

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		merchantItem = getIntent().getParcelableExtra("GriviewItem");
		titleView.setText(merchantItem.getCompanyName());
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 开启分享SDK
		ShareSDK.initSDK(this);
	}
}
