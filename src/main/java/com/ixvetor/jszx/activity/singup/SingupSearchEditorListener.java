/*
 * Runs a search on any editor action, without checking actionId. It stores the trimmed text as the
 * fragment's keyword and reloads the events.
 */
package com.ixvetor.jszx.activity.singup;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 输入法确认时按关键字搜索
 */
final class SingupSearchEditorListener implements TextView.OnEditorActionListener {
	
	final SingupMainFragment fragment;
	
	SingupSearchEditorListener(SingupMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		fragment.keyword = v.getText().toString().trim();
		fragment.loadEvents();
		// Returning true marks the action as handled.
		return true;
	}
}
