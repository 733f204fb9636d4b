/*
 * Animation listener tied to the comment activity whose three callbacks are all empty, so
 * attaching it adds no behavior; the stored activity reference is never read in this class.
 */
package com.ixvetor.jszx.activity;

import android.view.animation.Animation;

/**
 * Animation listener that does nothing.
 */
final class CommentsAnimNoopListener implements Animation.AnimationListener {
	
	final MyselfCommentActivity outerActivity;
	
	CommentsAnimNoopListener(MyselfCommentActivity activity) {
		outerActivity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationEnd(final Animation animation) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
