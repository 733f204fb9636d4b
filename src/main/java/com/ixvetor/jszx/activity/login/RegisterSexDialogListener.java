/*
 * Applies the choice from the registration form's sex dialog to the member and to the shown label.
 */
package com.ixvetor.jszx.activity.login;

import android.content.DialogInterface;

import com.ixvetor.jszx.R;

final class RegisterSexDialogListener implements DialogInterface.OnClickListener {
    RegisterSexDialogListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item 0 stores "1" and shows male, item 1 stores "0" and shows female, and any other
        // index leaves both unchanged.
        if (which == 0) {
            activity.member.setMemberSex("1");
            this.activity.sexText.setText(this.activity.getString(R.string.common_male));
        } else if (which == 1) {
            activity.member.setMemberSex("0");
            this.activity.sexText.setText(this.activity.getString(R.string.common_female));
        }
        // Closed for every index.
        dialog.dismiss();
    }

    final RegisterActivity activity;
}
