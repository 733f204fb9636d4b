package com.ixvetor.jszx.activity.coach;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;

/**
 * 搜索框键盘动作监听器
 *
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent key) {//重载onEditorAction()
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//如果键盘按键动作为搜索
            // Only type 0 starts a search; other types do nothing on the search key.
            if (activity.mType == 0) {//搜索教练
                // The list is emptied and redrawn before the search, so old results never mix with
                // new ones. Each search's thread fills its own list, which becomes foundCoaches.
                activity.coaches.clear();
                activity.adapter.notifyDataSetChanged();
                activity.foundCoaches = new ArrayList<Coach>();
                new ServiceListThread<Coach>(
                        activity,
                        "InstructorService",
                        "queryListInstructor",
                        SearchActivity.buildQueryParams(activity, activity.mType),
                        new AdapterRefreshHandler(activity, activity, activity.adapter),
                        Coach.class,
                        activity.foundCoaches).start();
            }
        }
        // Returning false leaves the action unconsumed, so the default handling of the key still
        // runs.
        return false;
    }
}
