/*
 * Click listener bound to one comment's image: a tap starts GestureImageActivity from the stored
 * activity and passes the image address as the "url" extra. A new instance is made on each bind,
 * so it always holds the image of the comment it was made for.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.GestureImageActivity;

/**
 * 点评论图片看大图
 */
final class CommentListImageListener implements View.OnClickListener {

	private final Activity activity;
	private final String imageUrl;

	CommentListImageListener(Activity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, GestureImageActivity.class);
		intent.putExtra("url", imageUrl);
		activity.startActivity(intent);
	}
}
