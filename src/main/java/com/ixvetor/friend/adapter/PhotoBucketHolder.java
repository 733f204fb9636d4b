/*
 * Caches the views of one bucket row so they are not looked up again.
 */
package com.ixvetor.friend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoBucketHolder {
	public ImageView cover;
	public TextView nameView;
	public TextView countView;
	public ImageView checkMark;
}
