/*
 * Applies a load-more result to InformationListFragment by appending the fetched page to the items
 * already shown.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class InformationLoadMoreHandler extends ResultHandler {

    final InformationListFragment fragment;

    public InformationLoadMoreHandler(InformationListFragment fragment, Activity ac, PullToRefreshListView listView, BaseAdapter adapter) {
        super(ac, listView, adapter);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only SERVICE_SUCCESS is handled here; the progress bar is left unchanged for every
        // result code.
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                // Appends without clearing, so earlier pages stay ahead of the new one.
                fragment.infoList.addAll(fragment.loadedInfos);
                // Fewer than 20 new entries means the last page was reached, so pull-up is
                // disabled.
                if (fragment.loadedInfos.size() < 20) {
                    fragment.listView.setMode(Mode.PULL_FROM_START);
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                break;
        }
    }
}
