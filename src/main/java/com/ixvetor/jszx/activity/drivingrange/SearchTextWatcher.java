/*
 * Shows the search screen's clear button while the search field holds text and hides it when the
 * field is empty; the other two watcher callbacks do nothing.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

	final DrivingrangeSearchActivity activity;

	SearchTextWatcher(DrivingrangeSearchActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Runs after every edit, including the clear button's own setText("").
		if (s.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
