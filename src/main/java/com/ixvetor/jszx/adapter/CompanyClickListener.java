/*
 * Records the tapped merchant's position and holder on the adapter and logs an analytics event. It
 * then opens the merchant main tab screen with the GriviewItem as an extra.
 */
package com.ixvetor.jszx.adapter;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.Analytics;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

final class CompanyClickListener implements View.OnClickListener {
    final CompanyAdapter owner;
    private final int position;
    private final CompanyHolder holder;

    CompanyClickListener(CompanyAdapter owner, int position, CompanyHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Analytics.trackEvent(owner.context, "增值服务-商家点击");

        owner.selectedPosition = position;
        owner.holder = holder;
        GriviewItem item = owner.items.get(owner.selectedPosition);
        Intent intent = new Intent(owner.context, SjlmMainTabFragmentActivity.class);
        // putExtra accepts the item only as a Serializable or Parcelable, so GriviewItem
        // implements one of them.
        intent.putExtra("GriviewItem", item);
        owner.context.startActivity(intent);
    }
}
