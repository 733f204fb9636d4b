/*
 * Caches the container, text and image views of one comment row so rebinding a recycled row needs
 * no lookups.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CommentViewHolder {
	public LinearLayout container;
	public TextView nameText;
	TextView timeText;
	public TextView countText;
	public TextView contentText;
	public ImageView imageView;
}
