/*
 * Caches a venue row's image, name, address and distance views, which VenuesAdapter fills once per
 * inflated row.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 场馆列表专用Holder
 */
final class VenuesHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView addressView;
    public TextView distanceView;
}
