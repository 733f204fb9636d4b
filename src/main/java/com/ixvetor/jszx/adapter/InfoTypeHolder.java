package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 资讯分类holder
 * 
 */
final class InfoTypeHolder {

	/**
	 * The name
	 */
	public TextView name;

	/**
	 * The new mark
	 */
	public ImageView newMark;
}
