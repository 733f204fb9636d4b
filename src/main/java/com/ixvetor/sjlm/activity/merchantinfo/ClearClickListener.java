/*
 * Empties the fragment's search field when its clear button, the view with id 0x7f0601f1, is
 * clicked. SearchTextWatcher then restores the full list.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.view.View;

final class ClearClickListener implements android.view.View.OnClickListener {
    final MerchantInfoFragment owner;

    ClearClickListener(MerchantInfoFragment merchantinfofragment) {
        owner = merchantinfofragment;
    }

    public final void onClick(View v) {
        if (v.getId() == 0x7f0601f1) {
            owner.searchEdit.setText("");
        }
    }
}
