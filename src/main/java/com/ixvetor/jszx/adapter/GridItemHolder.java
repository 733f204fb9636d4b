/*
 * Caches a grid cell's views. Type 3 cells fill container, image, nameView, selectIcon and
 * flagView; all other types fill image, nameView and badge.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridItemHolder {

    public ImageView image;
    public ImageView selectIcon;
    public ImageView badge;
    public TextView nameView;
    public TextView flagView;
    public RelativeLayout container;
}
