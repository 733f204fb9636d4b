/*
 * Holds the title, price, count, date and status views of an order row, which SimpleListAdapter
 * caches in each row's tag.
 */
package com.ixvetor.sjlm.adapter;

import android.widget.TextView;

final class SimpleViewHolder {
    public TextView titleView;
    public TextView priceView;
    public TextView countView;
    public TextView dateView;
    public TextView statusView;
}
