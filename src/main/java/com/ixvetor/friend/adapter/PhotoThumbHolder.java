/*
 * Caches a thumbnail cell's image, title and badge views for reuse.
 */
package com.ixvetor.friend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PhotoThumbHolder {
	ImageView thumbnail;
	TextView title;
	ImageView badge;
}
