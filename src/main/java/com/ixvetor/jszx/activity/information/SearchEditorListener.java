/*
 * Runs a search on any editor action from the search box, whatever the action id, and returns true
 * to consume it.
 */
package com.ixvetor.jszx.activity.information;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class SearchEditorListener implements OnEditorActionListener {
	final InformationFragment fragment;
	
	SearchEditorListener(InformationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		// Trimmed, so leading and trailing spaces never reach the keyword field of the request.
		fragment.keyword = v.getText().toString().trim();
		fragment.loadData();
		return true;
	}
}
