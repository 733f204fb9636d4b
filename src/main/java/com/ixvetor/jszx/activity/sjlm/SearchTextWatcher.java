/*
 * Shows the clear button only while the search field holds text.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final SjlmMainFragment fragment;

	SearchTextWatcher(SjlmMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// An empty field hides the button, so it never clears text that isn't there.
		if(s.length()==0){
			fragment.clearButton.setVisibility(View.GONE);
		}else{
			fragment.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
