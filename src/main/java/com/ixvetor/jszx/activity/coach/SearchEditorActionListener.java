package com.ixvetor.jszx.activity.coach;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ServiceListThread;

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
                // The list is emptied before the thread refills it, so old results never mix with
                // new ones.
                activity.coaches.clear();
                new ServiceListThread<Coach>(
                        activity,
                        "InstructorService",
                        "queryListInstructor",
                        SearchActivity.buildQueryParams(activity, activity.mType),
                        new AdapterRefreshHandler(activity, activity, activity.adapter),
                        Coach.class,
                        activity.coaches).start();
            }
        }
        // Returning false leaves the action unconsumed, so the default handling of the key still
        // runs.
        return false;
    }
}
