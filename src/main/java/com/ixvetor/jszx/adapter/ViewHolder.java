/*
 * Holds the views of one item_seckill row, found once by SeckillAdapter2.getView and kept in the
 * row's tag.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView image;

	public TextView titleText;

	public TextView companyText;

	public TextView numText;

	public TextView countdownText;

	public ImageView actionButton;
}
