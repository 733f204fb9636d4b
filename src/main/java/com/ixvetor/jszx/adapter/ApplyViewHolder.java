/*
 * Holds the text views of one apply-query list row, so they are looked up only once.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

/**
 * 申请查询列表项的控件
 */
final class ApplyViewHolder {
	public TextView titleView;
	public TextView priceView;
	public TextView stockView;
	public TextView statusView;
	public TextView countView;
}
