/*
 * Shows the date picked in a date selector as the registration birthday text.
 */
package com.ixvetor.jszx.activity.login;

import com.ixvetor.jszx.widget.DateSelectionListener;

final class RegisterTitleUpdater implements DateSelectionListener {
    RegisterTitleUpdater(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onDateSelected(String date) {
        // The string is shown as given, with no parsing or check.
        this.activity.birthdayText.setText(date);
    }

    final RegisterActivity activity;
}
