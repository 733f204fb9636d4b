/*
 * Caches the single image view of an image row so recycled rows skip the lookup.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;

final class ImageViewHolder {

	public ImageView image;
	
}
