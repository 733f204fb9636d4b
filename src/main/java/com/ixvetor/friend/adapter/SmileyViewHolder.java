/*
 * Caches the icon view of one smiley grid cell for reuse.
 */
package com.ixvetor.friend.adapter;

import android.widget.ImageView;

final class SmileyViewHolder {
    public ImageView icon;
}
