/*
 * Shows the screen after a regular sign-up, with one action button that opens
 * MyselfApplyQueryActivity. Unlike the merchant version, it sets no extra button listener and no
 * confirm background.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.myself.MyselfApplyQueryActivity;

public class SingupQueryActivity extends BaseActivity implements View.OnClickListener {
	private Button actionButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_singup_query);
		setTitle2(getString(R.string.text_singup_info));
		actionButton = (Button) findViewById(R.id.actionButton);
		// The activity is the only click target's listener, so onClick does not check the view id.
		actionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		com.a.a.f.a(SingupQueryActivity.this, "活动报名-查看报名");
		Intent intent = new Intent(SingupQueryActivity.this, MyselfApplyQueryActivity.class);
		startActivity(intent);
	}
}
