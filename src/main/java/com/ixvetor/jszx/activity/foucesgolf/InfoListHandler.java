/*
 * Handles the first-page result for InfoListFragment on the main thread. On success it replaces
 * the fragment's whole list with the fetched items and switches off pull-up once the page is
 * short. Every message hides the fragment's progress bar.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

    final class InfoListHandler extends ResultHandler {
    	final InfoListFragment fragment;
        public InfoListHandler(InfoListFragment fragment, Activity activity, PullToRefreshListView listView, BaseAdapter adapter) {
            super(activity, listView, adapter, (byte) 0);
            this.fragment = fragment;
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (ResultCode.fromCode(message.what)) {
            case NOT_DATA:  // 查询无数据
            	// No data leaves the list as it was and allows only pull-down.
            	fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case SERVICE_SUCCESS:  // 成功返回数据
                // The list is cleared first because this result is a full reload, not a page to
                // append.
                fragment.infoList.clear();
                fragment.infoList.addAll(fragment.fetchedInfos);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                // A page of fewer than 20 items is taken to be the last one. For example, 12 items
                // disables pull-up, while 20 items keeps the BOTH mode that loadInfos set.
                if(fragment.fetchedInfos.size()<20){
                    fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
            default:
                break;
            }
            // This runs for every result code, so the progress bar is hidden even when the request
            // fails.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
