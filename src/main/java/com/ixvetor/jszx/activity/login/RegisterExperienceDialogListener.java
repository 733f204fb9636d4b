/*
 * Records the answer from the registration form's golf-experience dialog. The chosen item sets the
 * member flag, the shown text, and whether the extra row and its text are visible.
 */
package com.ixvetor.jszx.activity.login;

import android.content.DialogInterface;
import android.view.View;

import com.ixvetor.jszx.R;

final class RegisterExperienceDialogListener implements DialogInterface.OnClickListener {
    RegisterExperienceDialogListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item 0 means yes and stores "1"; item 1 means no and stores "0".
        if (which == 0) {
            activity.member.setIsGolfExperience("1");
            this.activity.golfText.setText(this.activity.getString(R.string.common_yes));
            this.activity.extraRow.setVisibility(View.VISIBLE);
            this.activity.extraText.setVisibility(View.VISIBLE);
        } else if (which == 1) {
            activity.member.setIsGolfExperience("0");
            this.activity.golfText.setText(this.activity.getString(R.string.common_no));
            // GONE rather than INVISIBLE, so the hidden row takes no layout space.
            this.activity.extraRow.setVisibility(View.GONE);
            this.activity.extraText.setVisibility(View.GONE);
        }
        // Any other index, such as a dialog button, changes nothing but still closes the dialog.
        dialog.dismiss();
    }

    final RegisterActivity activity;
}
