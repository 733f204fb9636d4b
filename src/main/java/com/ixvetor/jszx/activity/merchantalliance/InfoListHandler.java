/*
 * Applies a first-page list result to its InfoListFragment after the shared ResultHandler
 * handling. Success and no-data both replace the fragment's infos with loadedInfos, redraw the
 * adapter and end the pull-to-refresh animation, and they differ only in whether the empty-state
 * text is shown. Other codes leave the list untouched.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class InfoListHandler extends ResultHandler {

    final InfoListFragment fragment;

    public InfoListHandler(InfoListFragment fragment, Activity activity, PullToRefreshListView listView, BaseAdapter baseAdapter) {
        super(activity, listView, baseAdapter);

        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                fragment.infos.clear();
                fragment.infos.addAll(fragment.loadedInfos);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                fragment.emptyView.setVisibility(View.GONE);
                break;
            case NOT_DATA:
                fragment.infos.clear();
                fragment.infos.addAll(fragment.loadedInfos);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                fragment.emptyView.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
        // Hidden for every result code, including failures, so a reload started in onResume never
        // leaves its spinner showing.
        fragment.loadingBar.setVisibility(View.GONE);
    }

}
