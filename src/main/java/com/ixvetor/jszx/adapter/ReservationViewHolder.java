/*
 * Caches the views of one reservation row and keeps a reference to the ReservationOrderAdapter
 * that created it. AuthCancelListener stores the holder on the adapter as selectedHolder.
 */
package com.ixvetor.jszx.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ReservationViewHolder {
    final ReservationOrderAdapter owner;

    public ReservationViewHolder(ReservationOrderAdapter reservationOrderAdapter) {
        this.owner = reservationOrderAdapter;
    }

    public TextView codeView;
    public TextView actionView;
    public TextView statusView;
    public TextView amountView;
    public CheckBox checkBox;
}
