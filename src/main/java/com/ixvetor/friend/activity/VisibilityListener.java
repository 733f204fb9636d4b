/*
 * Adapts FriendCircleActivity's comment input bar to the panel interface: show and hide switch it
 * between VISIBLE and GONE, and isPanelShowing reads the view's visibility instead of keeping a
 * flag of its own.
 */
package com.ixvetor.friend.activity;

import android.view.View;

import com.ixvetor.friend.widget.PanelListener;

/**
 * 表情面板监听器：显示/隐藏评论输入栏下的表情控件
 */
final class VisibilityListener implements PanelListener {
	final FriendCircleActivity activity;

	VisibilityListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void showPanel() {
		activity.inputBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hidePanel() {
		activity.inputBar.setVisibility(View.GONE);
	}

	@Override
	public final boolean isPanelShowing() {
		return activity.inputBar.getVisibility() == View.VISIBLE;
	}
}
