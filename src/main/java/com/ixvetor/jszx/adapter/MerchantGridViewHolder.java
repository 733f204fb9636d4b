/*
 * Holds a merchant grid cell's views; background, bigImage and attentionView are restyled whenever
 * the follow state changes.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商家信息列表项的控件
 *
 */
final class MerchantGridViewHolder {
	public ImageView image;
	public ImageView bigImage;
	public TextView nameView;
	public TextView attentionView;
	public LinearLayout background;
}
