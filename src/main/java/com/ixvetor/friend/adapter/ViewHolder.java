/*
 * Holds the widgets of one share row; ExpandTextRunnable uses its content text and its seeMore
 * toggle.
 */
package com.ixvetor.friend.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.friend.widget.SmileyTextView;

final class ViewHolder {
    public ImageView avatar;

    public TextView nameText;
    public TextView timeText;
    /**
     * The line count of this text sets whether seeMore is shown.
     */
    public SmileyTextView content;
    public TextView seeMore;

    public GridView imageGrid;
    public ImageView praiseIcon;
    public LinearLayout praiseLayout;
    public LinearLayout commentLayout;
    public ImageView commentIcon;
}
