/*
 * Shows the clear button while the search box holds text and hides it once the box is empty,
 * including after ClearClickListener empties it; typing alone never changes the keyword or starts
 * a query.
 */
package com.ixvetor.jszx.activity.information;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final InformationFragment fragment;
	
	SearchTextWatcher(InformationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		
	}
	
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
		
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		if (s.length() == 0) {
			fragment.clearButton.setVisibility(View.GONE);
		} else
			fragment.clearButton.setVisibility(View.VISIBLE);
	}
}
