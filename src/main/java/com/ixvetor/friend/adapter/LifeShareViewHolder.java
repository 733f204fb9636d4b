/*
 * Caches the views of one life-share row: author avatar and title, date, image grid, and the
 * praise and comment sections.
 */
package com.ixvetor.friend.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LifeShareViewHolder {
    public LinearLayout commentLayout;

    public TextView dateText;

    public GridView imageGrid;

    public ImageView avatarView;

    public TextView titleText;

    public LinearLayout praiseLayout;


}
