/*
 * Caches the name, time and smiley-aware content views of one comment row.
 */
package com.ixvetor.friend.adapter;

import android.widget.TextView;

import com.ixvetor.friend.widget.SmileyTextView;

final class CommentViewHolder {
    public TextView nameText;

    public TextView timeText;

    public SmileyTextView contentText;

}
