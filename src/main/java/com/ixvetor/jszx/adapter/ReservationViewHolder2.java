package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one item_order_list row, kept as the row's tag.
 */
final class ReservationViewHolder2 {
	public ImageView image;
	public TextView titleText;
	public TextView bookingIdText;
	public TextView timeText;
	public TextView stateText;
	public TextView numText;
	public TextView cancelButton;
	public TextView payButton;
}
