package com.ixvetor.jszx.activity.seckillshop;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

final class MerchantListHandler extends ResultHandler {
    final SeckillMerchantFragment owner;
    // the list that this view's loads fill
    final List<GriviewItem> items;

    public MerchantListHandler(SeckillMerchantFragment owner, Activity activity, PullToRefreshListView pullListView, BaseAdapter baseAdapter) {
        super(activity, pullListView,baseAdapter);
        this.owner=owner;
        items = owner.newMerchants;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A reply to a load of an earlier view of the fragment is not shown.
        if (items != owner.newMerchants) {
            return;
        }
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                // A pull-up result is appended; any other successful result replaces the whole list.
                if (owner.loadingMore) {
                    // Add to the sellers list.
                    for (GriviewItem merchant : owner.newMerchants) {
                        owner.merchants.add(merchant);
                    }
                } else {
                    // Update the sellers list.
                    owner.merchants.clear();
                    owner.merchants.addAll(owner.newMerchants);
                }
                // Update the list view.
                owner.merchantAdapter.notifyDataSetChanged();
                owner.pullList.onRefreshComplete();
                owner.emptyView.setVisibility(View.GONE);
                break;
            case NOT_DATA:
                // On a reload, NOT_DATA shows the empty view and replaces the list. On a pull-up,
                // the list is kept.
                if(!owner.loadingMore){
                	owner.emptyView.setVisibility(View.VISIBLE);
                	owner.merchants.clear();
                    owner.merchants.addAll(owner.newMerchants);
                }
                // Update the list view.
                owner.merchantAdapter.notifyDataSetChanged();
                // Call onRefreshComplete when the list has been refreshed.
                owner.pullList.onRefreshComplete();
                break;
            default:
                break;
        }
        // The progress bar is hidden and the load-more flag reset after every message, including
        // codes not handled above, so the next reload replaces the list.
        owner.progressBar.setVisibility(View.GONE);
        owner.loadingMore = false;
    }
}
