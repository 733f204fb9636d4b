/*
 * Filters the contact list as the user types. On every change the whole current text is passed to
 * filterContacts, and the other two callbacks do nothing.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher2 implements TextWatcher {
    final AddressBookTwoActivity activity;

    SearchTextWatcher2(AddressBookTwoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.filterContacts(s.toString());
    }
}
