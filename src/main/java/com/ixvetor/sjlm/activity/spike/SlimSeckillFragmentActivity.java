/*
 * Hosts the seckill fragment layout in a title-less window, registers itself with ActivityStack,
 * and closes when the back image is tapped.
 */
package com.ixvetor.sjlm.activity.spike;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;

public class SlimSeckillFragmentActivity extends BaseNoTitleFragmentActivity implements OnClickListener{
	private ImageView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before content is added, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splike_fragment_activity);
		backButton = (ImageView) findViewById(R.id.back_imageview);
		backButton.setOnClickListener(this);
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_imageview:
			finish();
			break;
		}
		
	}

}
