/*
 * Caches the thumbnail view of one photo list row for reuse.
 */
package com.ixvetor.friend.adapter;

import android.widget.ImageView;

final class ImageViewHolder {
    public ImageView thumbnail;
}
