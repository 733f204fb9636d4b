/*
 * Caches the image and five text views of one event row for reuse when the row is recycled.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class EventViewHolder {
	
	public ImageView image;
	
	public TextView nameText;
	public TextView venueText;
	public TextView timeText;
	
	public TextView numbersText;
	public TextView statusText;
	
}
