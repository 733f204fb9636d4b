/*
 * Caches the image and five text views of one venue row so rebinding a recycled row needs no
 * lookups.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class VenuesViewHolder {
	
	public ImageView image;
	
	public TextView nameText;
	public TextView addressText;
	public TextView detailText;
	
	public TextView priceText;
	public TextView extraText;
	
}
