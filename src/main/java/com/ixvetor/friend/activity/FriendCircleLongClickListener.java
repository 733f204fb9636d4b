/*
 * Long-pressing a view opens the comment menu popup in the centre of the window.
 */
package com.ixvetor.friend.activity;

import android.view.Gravity;
import android.view.View;

import com.ixvetor.friend.widget.CommentMenuPopup;

/**
 * 长按监听器：在屏幕中央弹出菜单
 */
final class FriendCircleLongClickListener implements View.OnLongClickListener {
	final FriendCircleActivity activity;
	FriendCircleLongClickListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		CommentMenuPopup menu = new CommentMenuPopup(activity);
		menu.getPopup().showAtLocation(v, Gravity.CENTER, 0, 0);
		// Returning true consumes the long press, so a normal click is not also delivered to the
		// view.
		return true;
	}
}
