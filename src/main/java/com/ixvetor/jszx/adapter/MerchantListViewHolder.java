/*
 * Caches one merchant list row's image and three text views, found once per inflated row.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商家信息列表项的控件
 *
 */
final class MerchantListViewHolder {
	public ImageView image;
	public TextView nameView;
	public TextView addressView;
	public TextView telephoneView;
}
