/*
 * Clears the fragment's search box and keyword when the clear button is clicked; the emptied text
 * makes SearchTextWatcher hide the button, and no query is sent.
 */
package com.ixvetor.jszx.activity.information;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixvetor.jszx.R;

final class ClearClickListener implements OnClickListener {
	final InformationFragment fragment;
	
	ClearClickListener(InformationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(final View v) {
		if (v.getId() == R.id.info_clear_button) {
			fragment.searchEdit.setText("");
			fragment.keyword = "";
		}
	}
}
