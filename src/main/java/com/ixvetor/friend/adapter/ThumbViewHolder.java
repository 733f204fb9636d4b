/*
 * Caches the thumbnail view of one PhotoThumbAdapter cell for reuse.
 */
package com.ixvetor.friend.adapter;

import android.widget.ImageView;

final class ThumbViewHolder {
    public ImageView thumbnail;
}
