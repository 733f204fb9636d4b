/*
 * Caches the checkbox and name text of one venue row, along with the adapter that created it.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class VenueViewHolder
{
	public VenueViewHolder(VenueAdapter adapter) 
	{
		owner = adapter;
	}

	final VenueAdapter owner;
	public CheckBox checkBox;
	public TextView nameText;
}
