/*
 * Adapts the publish screen's smiley popup to the PanelListener interface, so show, hide and
 * visibility queries all act on the one PopupWindow held by smileyHelper.
 */
package com.ixvetor.friend.activity;

import android.view.Gravity;

import com.ixvetor.friend.widget.PanelListener;

/**
 * showPanel opens the smiley popup at the bottom of emojiBar. hidePanel closes it.
 */
final class PublishPopupHandle implements PanelListener {
	final FriendPublishActivity publishActivity;

	PublishPopupHandle(FriendPublishActivity publishActivity) {
		this.publishActivity = publishActivity;
	}

	@Override
	public final void showPanel() {
		publishActivity.smileyHelper.popupWindow.showAtLocation(publishActivity.emojiBar, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public final void hidePanel() {
		publishActivity.smileyHelper.popupWindow.dismiss();
	}

	@Override
	public final boolean isPanelShowing() {
		// Reads the popup window's own state, so the answer matches the window even if it was
		// dismissed elsewhere.
		return publishActivity.smileyHelper.popupWindow.isShowing();
	}
}
