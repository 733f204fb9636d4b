package com.ixvetor.friend.adapter;

import android.widget.ImageView;

/**
 * Holds the thumbnail view of one grid cell, so a recycled cell reuses it.
 */
final class PhotoGridViewHolder {
    public ImageView thumbnail;
}
