/*
 * Caches one player row's widgets. avatarView and titleText are filled for viewType 0; photoView,
 * nameText and checkBox for viewType 1.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlayerViewHolder {

	// 球员头像
	public ImageView avatarView;

	// 球员名标题
	public TextView titleText;

	/**
	 * Player name cell used by the checkbox layout.
	 */
	public TextView nameText;
	// 头像
	public ImageView photoView;

	// 球员CheckBox组件
	public CheckBox checkBox;
	
	final PlayerAdapter adapter;

	public PlayerViewHolder(PlayerAdapter adapter) {
		this.adapter = adapter;
	}
}
