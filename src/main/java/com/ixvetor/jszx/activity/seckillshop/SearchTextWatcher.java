/*
 * Shows the search screen's clear button only while the search field holds text.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable.length() == 0) {
			// 8 is View.GONE: with empty text there is nothing to clear.
			activity.clearButton.setVisibility(8);
			return;
		} else {
			// 0 is View.VISIBLE, shown as soon as one character is typed.
			activity.clearButton.setVisibility(0);
			return;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	final SeckillShopSearchActivity activity;

	SearchTextWatcher(SeckillShopSearchActivity seckillshopsearchactivity) {
		super();
		activity = seckillshopsearchactivity;
	}	
}
