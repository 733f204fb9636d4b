/*
 * Shows the screen after a merchant sign-up, with an action button that opens
 * MyselfMerchantApplyQueryActivity. Buttons wired through BaseActivity's setButtonsClickListener
 * are handed to a SingupMerchantQueryBackListener instead.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.myself.MyselfMerchantApplyQueryActivity;

public class SingupMerchantQueryActivity extends BaseActivity implements View.OnClickListener {
	private Button actionButton;
	/**
	 * Built during field initialization and holds a reference to this activity.
	 */
	private View.OnClickListener clickListener = new SingupMerchantQueryBackListener(
			SingupMerchantQueryActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_singup_query);
		setTitle2(getString(R.string.text_singup_info));
		setConfirmBackground(R.drawable.txt_order_seleter);
		actionButton = (Button) findViewById(R.id.actionButton);
		// BaseActivity's buttons get the separate listener, so this class's onClick is attached
		// only to actionButton and needs no id check.
		setButtonsClickListener(clickListener);
		actionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		com.a.a.f.a(SingupMerchantQueryActivity.this, "活动报名-查看报名");
		Intent intent = new Intent(SingupMerchantQueryActivity.this, MyselfMerchantApplyQueryActivity.class);
		startActivity(intent);
	}
}
