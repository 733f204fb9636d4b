/*
 * Runs a ScoringQueryTask on each pull-to-refresh, passing the list's refresh type as the task
 * mode.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {

	final HistoryScoringCardActivity activity;

	RefreshListener(HistoryScoringCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The refresh type becomes the task mode; ScoringQueryTask acts only on modes 1 and 2.
		int mode = activity.refreshList.getRefreshType();
		ScoringQueryTask task = new ScoringQueryTask(activity,
				mode);
		// 需要在UI线程中运行
		task.execute();
	}
}
