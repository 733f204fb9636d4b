package com.ixvetor.jszx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Child views of one coach_grid_view_item cell, kept as the cell's tag.
 */
final class CoachViewHolder {
	public ImageView photoView;
	public TextView nameView;
	public ImageView sexView;
	public TextView pointView;
	public TextView gradeView;
	public TextView seniorityView;
	public TextView feeView;
	public TextView ageView;
	public TextView scoreView;
	public RelativeLayout itemLayout;
}
