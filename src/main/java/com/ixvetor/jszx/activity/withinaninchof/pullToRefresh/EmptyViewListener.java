/*
 * Declares attachEmptyView, which InnerListView implements with ListView's own setEmptyView.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.view.View;

public interface EmptyViewListener {
	
    void attachEmptyView(View view);
}
