/*
 * Caches a photo cell's image and checkbox so a recycled cell reuses them.
 */
package com.ixvetor.friend.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

final class PhotoCheckHolder {
	ImageView thumbnail;
	CheckBox checkBox;
}
