/*
 * Sets the big image's height to three fifths of its width once a layout pass has given it a
 * width.
 */
package com.ixvetor.jszx.activity.coach;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class ImageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final CoachInfoActivity activity;
	
	ImageHeightListener(CoachInfoActivity activity){
		this.activity  = activity;
		
	}
	
	@Override
	public final void onGlobalLayout() {
		ViewGroup.LayoutParams  lp = activity.bigImageView.getLayoutParams();
		// The integer division happens first: a width of 1082 gives 216 * 3 = 648.
		lp.height = activity.bigImageView.getWidth() / 5 * 3;
		activity.bigImageView.setLayoutParams(lp);
		// Removing the listener makes this run only once.
		activity.bigImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
	}

}
