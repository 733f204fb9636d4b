/*
 * On each pull-to-refresh, starts a new VenueQueryTask for HistoryMeAnalyze, passing the list's
 * current refresh type.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.OnRefreshListener;

final class HistoryRefreshListener implements OnRefreshListener {
	final HistoryMeAnalyze analyze;

	HistoryRefreshListener(HistoryMeAnalyze hType) {
		analyze = hType;
	}

	@Override
	public void onRefresh() {
		new VenueQueryTask(this.analyze, this.analyze.pullToRefreshList.getRefreshType()).execute();
	}
}
