/*
 * Shows the fragment's clear button only while the search text is non-empty, checking after each
 * change. The other two callbacks do nothing.
 */
package com.ixvetor.jszx.activity.singup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本监视器
 */
final class SingupSearchTextWatcher implements TextWatcher {
	
	final SingupMainFragment fragment;
	
	SingupSearchTextWatcher(SingupMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Hiding uses GONE, so the button also gives up its space in the layout.
		if (s.length() == 0) {
			fragment.clearButton.setVisibility(View.GONE);
		} else {
			fragment.clearButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }

}
