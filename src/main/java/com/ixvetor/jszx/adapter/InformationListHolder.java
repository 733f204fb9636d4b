package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 资讯holder
 * 
 */
final class InformationListHolder {

	/**
	 * The image
	 */
	public ImageView image;

	/**
	 * The title
	 */
	public TextView title;

	/**
	 * The sub content
	 */
	public TextView subContent;

	/**
	 * The start time
	 */
	public TextView startTime;
}
