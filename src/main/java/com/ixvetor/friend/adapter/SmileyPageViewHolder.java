/*
 * Caches the smiley grid of one page view for reuse.
 */
package com.ixvetor.friend.adapter;

import com.ixvetor.friend.widget.MyGridView;

final class SmileyPageViewHolder {
    public MyGridView gridView;
}
