/*
 * One-shot layout listener that sets the ViewFlow's height to two fifths of its width.
 */
package com.ixvetor.jszx.widget;

import android.view.ViewTreeObserver;

final class ImgViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ImgViewFlowHandler owner;
	ImgViewFlowLayoutListener(ImgViewFlowHandler owner) {
		this.owner = owner;
	}
	@Override
	public void onGlobalLayout() {
		android.view.ViewGroup.LayoutParams p = this.owner.ownerFragment.viewFlow.getLayoutParams();
		// The division is integer and runs first: a width of 1082 gives 1082 / 5 = 216, then 432.
		p.height = 2 * (this.owner.ownerFragment.viewFlow.getWidth() / 5);
		this.owner.ownerFragment.viewFlow.setLayoutParams(p);
		// Removed after one pass, because setLayoutParams would otherwise trigger it again on each
		// layout.
		this.owner.ownerFragment.viewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
