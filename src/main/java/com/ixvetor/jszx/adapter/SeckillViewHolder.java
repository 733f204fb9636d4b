/*
 * Caches the six text views of one seckill result row, which SeckillAdapter fills.
 */
package com.ixvetor.jszx.adapter;

import android.widget.TextView;

/**
 * 秒杀查询列表项的控件
 */
final class SeckillViewHolder {
	public TextView titleView;
	public TextView companyView;
	public TextView giftView;
	public TextView rankView;
	public TextView ruleView;
	public TextView statusView;
}
