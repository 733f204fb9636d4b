/*
 * Holds the text views of one apply list row, so each row looks them up once and then reuses them.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

final class ApplyItemViewHolder {

    public TextView statusView;
    public TextView titleView;
    public TextView dateView;
    public TextView valueView;
    public TextView hintView;
}
