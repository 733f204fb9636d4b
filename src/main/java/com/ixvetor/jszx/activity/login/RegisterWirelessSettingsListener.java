/*
 * Handles clicks on the registration handler's single-button dialogs. Only the positive button
 * with action code 4, the no-network case, does anything: it opens the system wireless settings
 * and exits the registration activity through ActivityStack. Action code 1 and every other code do
 * nothing.
 */
package com.ixvetor.jszx.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ixvetor.jszx.ActivityStack;

final class RegisterWirelessSettingsListener implements DialogInterface.OnClickListener {
    public RegisterWirelessSettingsListener(RegisterHandler registerHandler, int actionCode) {
        this.handler = registerHandler;
        this.actionCode = 0;
        this.actionCode = actionCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Passes only for BUTTON_POSITIVE with actionCode 4; a load-failure dialog built with 1
        // returns without acting.
        if (which == DialogInterface.BUTTON_POSITIVE && actionCode != 1 && actionCode == 4) {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            this.handler.activity.startActivity(intent);
            ActivityStack.getInstance().exit(this.handler.activity);
        }
    }

    final RegisterHandler handler;
    /**
     * Set by the creator: 1 for the load-failure dialog, 4 for the no-network dialog.
     */
    int actionCode;
}
