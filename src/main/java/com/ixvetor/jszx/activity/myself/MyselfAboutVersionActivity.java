/*
 * Shows one of two about screens, chosen by whether the "CompanyName" extra is present. With it,
 * the screen shows the company name, the address and a tappable telephone line. Without it, the
 * screen shows a background picture and the app version from AppPrefs.getVersionName. The same
 * null test picks the title, which views are visible and what text they get. Tapping the telephone
 * line reads the number back out of its own displayed text and opens it as a tel: URI.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.util.AppPrefs;

public class MyselfAboutVersionActivity extends BaseActivity implements
		View.OnClickListener, AppConstants, ImageOptions {

	private String companyName = null;
	private String companyAddress = null;
	private String companyTelephone = null;
	private TextView telephoneText;
	private TextView companyInfoText;
	private TextView versionText;
	private ImageView backgroundImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_myself_about_version);
		Intent intent = this.getIntent();
		companyName = intent.getStringExtra("CompanyName");
		companyAddress = intent.getStringExtra("CompanyAddress");
		companyTelephone = intent.getStringExtra("CompanyTelephone");
		if (companyName != null) {
			setTitle2(getString(R.string.listTitle16));
		} else {
			setTitle2(getString(R.string.aboutSystem3));
		}
		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		versionText = (TextView) findViewById(R.id.auv_version);
		telephoneText = (TextView) findViewById(R.id.auv_tel);
		companyInfoText = (TextView) findViewById(R.id.auv_content);
		if (companyName != null) {
			companyInfoText.setVisibility(View.VISIBLE);
			backgroundImage.setVisibility(View.GONE);
			versionText.setVisibility(View.GONE);
		}
		// The listener is set in both branches, but in the version branch this view is GONE and
		// gets no taps, so clicks only come in the company case.
		telephoneText.setOnClickListener(this);
		if (companyName != null) {
			String tel = getString(R.string.auv_company_info_name1)
					+ companyName
					+ "\n"
					+ getString(R.string.auv_company_info_address1)
					+ companyAddress;
			companyInfoText.setText(tel);
			telephoneText.setText(getString(R.string.auv_company_info_tel1)
					+ companyTelephone);
			telephoneText.setVisibility(View.VISIBLE);
		} else {
			backgroundImage.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.background_about_version));
			versionText.setText(getString(R.string.auv_version)
					+ AppPrefs.getVersionName(this));
			telephoneText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.auv_tel) {// 拨打电话
			com.a.a.f.a(this, "其它-拨打金桑电话");
			// The number is read back from the shown text rather than from companyTelephone:
			// splitting on the full-width colon "：" puts the text after the first colon at index
			// 1. For example, a label, then "：", then "12345" gives "12345" after trim.
			String[] strings = telephoneText.getText().toString().split("：");
			// The VIEW action with a tel: URI opens the dialer with the number filled in, rather
			// than placing the call.
			Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri
					.parse("tel:" + strings[1].trim()));
			startActivity(phoneIntent);
		}

	}

}
