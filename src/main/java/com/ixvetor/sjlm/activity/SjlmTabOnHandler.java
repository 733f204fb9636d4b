/*
 * Handles the reply to the tab's attention-on request on the activity passed in. Success sets
 * attended and swaps the icon and label; any other result changes nothing.
 */
package com.ixvetor.sjlm.activity;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class SjlmTabOnHandler extends ResultHandler {
    final SjlmMainTabFragmentActivity tabActivity;

    public SjlmTabOnHandler(SjlmMainTabFragmentActivity activity, Activity activity1) {
        super(activity1);
        tabActivity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (ResultCode.fromCode(message.what)) {
        default:
            break;

        case SERVICE_SUCCESS:
            tabActivity.attended = true;
            tabActivity.attentionIcon.setImageDrawable(tabActivity.getResources().getDrawable(0x7f020018));
            tabActivity.attentionText.setText(tabActivity.getString(0x7f0c022f));
            break;
        }
        // This runs after every result code, so a failed request also leaves the tab clickable
        // again.
        tabActivity.attentionTab.setEnabled(true);
    }
}
