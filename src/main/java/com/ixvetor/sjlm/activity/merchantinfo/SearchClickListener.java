/*
 * Logs an analytics event when the merchant information search field is clicked. It does not
 * filter anything itself.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.view.View;

import com.analytics.agent.Analytics;

final class SearchClickListener implements android.view.View.OnClickListener {
    final MerchantInfoFragment owner;

    SearchClickListener(MerchantInfoFragment merchantinfofragment) {
        owner = merchantinfofragment;
    }

    public final void onClick(View v) {
        Analytics.onEvent(owner.getActivity(), "\u5546\u5BB6\u8D44\u8BAF-\u8D44\u8BAF\u641C\u7D22");
    }
}
