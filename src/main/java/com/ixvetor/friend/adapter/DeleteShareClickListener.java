/*
 * Asks LifeshareService to delete the share at a list position, and the adapter's callback
 * receives the reply. Shares flagged as local make no request at all.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 分享删除监听器
 */
final class DeleteShareClickListener implements View.OnClickListener {
    private final LifeShare lifeShare;
    private final int position;
    final LifeShareAdapter adapter;

    DeleteShareClickListener(LifeShareAdapter adapter1, LifeShare lifeShare2, int position2) {
        adapter = adapter1;
        lifeShare = lifeShare2;
        position = position2;
    }

    @Override
    public final void onClick(View v) {

        if (!lifeShare.isLocal()) {
            //服务调用开始
            StringBuffer param=new StringBuffer();
            // Parameters are the share id at position, then the member id, joined by "#!#". The id
            // is read from the adapter's list at click time, not from the stored lifeShare.
            param.append(adapter.shares.get(position).getLifeshareId()).append("#!#").
                    append(MiscUtil.getMemberId(adapter.context));
            ServiceRequestTask request = new ServiceRequestTask(adapter.context, "LifeshareService", "del", param.toString(),
                    adapter.callback, true);
            request.start();
        }

    }
}
