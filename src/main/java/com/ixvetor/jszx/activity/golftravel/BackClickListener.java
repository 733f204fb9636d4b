/*
 * Click listener that closes the golf travel activity it was given, by calling finish whenever the
 * attached view is tapped.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.view.View;

final class BackClickListener implements View.OnClickListener{

	final GolftravelMainFragmentActivity activity;
	BackClickListener(GolftravelMainFragmentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
    
}
