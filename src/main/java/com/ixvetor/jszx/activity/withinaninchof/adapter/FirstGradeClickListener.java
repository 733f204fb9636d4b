/*
 * Handles a tap on a row's first score cell. It clears focus from the adapter's input field and
 * hides the keyboard, then records the row and column 1 as the selection in MyApplication. Finally
 * it tints the cell and asks the adapter to rebind.
 */
package com.ixvetor.jszx.activity.withinaninchof.adapter;

import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

final class FirstGradeClickListener implements View.OnClickListener{
	
	private final ScoreViewHolder holder;
	private final int position;
	final ScoreCardAdapter adapter;
	
	FirstGradeClickListener(ScoreCardAdapter adapter, ScoreViewHolder holder2, int position2) {
		this.adapter = adapter;
		holder = holder2;
		position = position2;
	}

	@Override
	public final void onClick(View v) {
		adapter.inputField.clearFocus(); 
		AppHelper.hideKeyboard(adapter.context, adapter.inputField);
		adapter.selectedHolder = holder;
		// ScoreCardAdapter.getView matches each row against scoreTotal and sortType, so after the
		// rebind only this cell is highlighted.
		MyApplication.scoreTotal = position;
		MyApplication.sortType = 1;
		adapter.selectedHolder.gradeOne.setBackgroundColor(adapter.context.getResources().getColor(R.color.blue_color));
		adapter.notifyDataSetChanged();
	}

}
