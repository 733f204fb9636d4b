/*
 * Asks LifeshareService to delete the life share at a fixed row, sending the payload
 * lifeshareId#!#memberId.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

final class DeleteLifeShareListener implements View.OnClickListener {
    final LifeShareAdapter2 adapter;
    private final int position;

    DeleteLifeShareListener(LifeShareAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        StringBuffer buf = new StringBuffer();
        // The position is captured when the row is bound, so the id comes from whatever item sits
        // at that index at click time.
        buf.append(this.adapter.lifeShares.get(this.position
        ).getLifeshareId());
        buf.append("#!#").append(MiscUtil.getMemberId(adapter.activity));
        new ServiceRequestTask(this.adapter.activity, "LifeshareService", "del", buf.toString(), adapter.requestListener, true).start();
    }
}
