/*
 * Opens GestureImageActivity for one comment, passing that row's full "CommentImage" value rather
 * than its thumbnail path as the "url" extra.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.activity.GestureImageActivity;

final class CommentImageClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	
	private final int position;

	CommentImageClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GestureImageActivity.class);
		intent.putExtra("url", (String) adapter.comments.get(position).get("CommentImage"));
		adapter.activity.startActivity(intent);
	}
}
