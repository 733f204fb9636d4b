/*
 * Holds the four views of an information row, so InformationAdapter can cache them in the row's
 * tag.
 */
package com.ixvetor.sjlm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class InformationViewHolder {
    public ImageView image;
    public TextView title;
    public TextView subContent;
    public TextView startTime;
}
