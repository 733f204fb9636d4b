/*
 * Shows the AddPlaysersActivity clear button only while the watched text is non-empty, and hides
 * it with GONE so it takes no layout space.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final AddPlaysersActivity activity;

    SearchTextWatcher(AddPlaysersActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if (editable.length() == 0)
            activity.clearButton.setVisibility(View.GONE);
        else
            activity.clearButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only the final text matters, so the before and during callbacks are left empty.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
