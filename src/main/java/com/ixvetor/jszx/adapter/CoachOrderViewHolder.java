package com.ixvetor.jszx.adapter;

import android.widget.TextView;

/**
 * Child views of one item_coach_order row, kept as the row's tag.
 */
final class CoachOrderViewHolder {
	public TextView nameText;
	public TextView timeText;
	public TextView stateText;
	public TextView remarkText;
}
