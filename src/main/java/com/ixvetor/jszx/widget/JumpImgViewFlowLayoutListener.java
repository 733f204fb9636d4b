/*
 * Sets the JumpImgViewFlowFragment ViewFlow to a height of 2 * (width / 5), so a width of 720
 * gives 288, then unregisters itself so this runs once.
 */
package com.ixvetor.jszx.widget;

import android.view.ViewTreeObserver;

final class JumpImgViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final JumpImgViewFlowFragment owner;
	JumpImgViewFlowLayoutListener(JumpImgViewFlowFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onGlobalLayout() {
		android.view.ViewGroup.LayoutParams p = this.owner.viewFlow.getLayoutParams();
		p.height = 2 * (this.owner.viewFlow.getWidth() / 5);
		this.owner.viewFlow.setLayoutParams(p);
		this.owner.viewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
