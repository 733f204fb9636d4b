/*
 * Applies a finished coach search to the activity's list. On a success message it appends the
 * coaches this handler's search filled to activity.coaches and refreshes the adapter, unless a
 * newer search has since replaced activity.foundCoaches.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ResultHandler;

import java.util.List;

final class AdapterRefreshHandler extends ResultHandler {

    final SearchActivity activity;
    // the list that this handler's search thread fills
    final List<Coach> found;

    public AdapterRefreshHandler(SearchActivity activity, Activity parent,
            BaseAdapter adapter) {
        super(parent, adapter);
        this.activity = activity;
        // This is captured once, at construction, so the handler must be built after foundCoaches
        // is set to the new search's list. The identity check in handleMessage depends on that
        // order.
        found = activity.foundCoaches;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                // Only the latest search's coaches are shown.
                if (found != activity.foundCoaches) {
                    break;
                }
                // addAll appends, and coaches is not cleared here, so coaches already in the list
                // stay in it.
                activity.coaches.addAll(found);
                activity.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

}
