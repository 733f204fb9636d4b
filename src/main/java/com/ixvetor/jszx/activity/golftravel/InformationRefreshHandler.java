/*
 * Applies a refresh result to InformationListFragment, replacing its shown items with the fetched
 * page through the fragment's package-visible fields.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class InformationRefreshHandler extends ResultHandler {

    final InformationListFragment fragment;

    public InformationRefreshHandler(InformationListFragment fragment, Activity ac, PullToRefreshListView listView, BaseAdapter adapter) {
        super(ac, listView, adapter);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                fragment.infoList.clear();
                fragment.infoList.addAll(fragment.loadedInfos);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                // A page of fewer than 20 entries means no more pages exist, so only pull-down
                // stays available; for example, 7 results disable pull-up.
                if (fragment.loadedInfos.size() < 20) {
                    fragment.listView.setMode(Mode.PULL_FROM_START);
                }
                break;
            case NOT_DATA:
                // Marks the refresh complete even when nothing came back, then disables pull-up
                // because nothing can follow.
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(Mode.PULL_FROM_START);
                break;
        }
        // Sits outside the switch, so the progress bar is hidden whatever the result code.
        fragment.progressBar.setVisibility(View.GONE);
    }
}
