/*
 * Hides the owning comment activity's share panel when an animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.ixvetor.jszx.activity;

import android.view.View;
import android.view.animation.Animation;

/**
    * 这个监听类主要用来监听动画结束后，对控件进行隐藏操作。
    */
final class CommentsAnimHideListener implements Animation.AnimationListener {

	final MyselfCommentActivity outerActivity;
	
	CommentsAnimHideListener(final MyselfCommentActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// GONE also frees the panel's layout space, which INVISIBLE would not.
		outerActivity.sharePanel.setVisibility(View.GONE);
	}
}
