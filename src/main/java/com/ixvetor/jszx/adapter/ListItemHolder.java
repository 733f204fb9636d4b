/*
 * Holds the views of a list row: title, subtitle, icon, count text, a nested MyListView and a more
 * label.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.widget.MyListView;

final class ListItemHolder{
	public TextView title;
	public TextView subtitle;
	public ImageView icon;
	public TextView countView;
	public MyListView listView;
	public TextView moreView;

}
