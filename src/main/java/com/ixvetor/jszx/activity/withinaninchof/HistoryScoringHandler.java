/*
 * Handles the result message of the history-scoring request. After the base handler runs, a
 * success code replaces the activity's displayed histories with the freshly fetched results,
 * refreshes the list adapter and ends the list's refresh state, and every message hides the
 * progress bar.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 历史记分
 */
@SuppressLint("HandlerLeak")
final class HistoryScoringHandler extends ResultHandler {

	@SuppressLint("HandlerLeak")
	public HistoryScoringHandler(HistoryScoringCardActivity context,
			Activity activity, BaseAdapter adapter) {
		super(activity, adapter);
		this.historyActivity = context;
		this.hostActivity = activity;
	}

	final HistoryScoringCardActivity historyActivity;
    Activity hostActivity;

    @Override
    @SuppressLint("HandlerLeak")
	public final void handleMessage(Message paramMessage)
	{
		super.handleMessage(paramMessage);
		switch (ResultCode.fromCode(paramMessage.what))
		{
		default: 
			break;
		case SERVICE_SUCCESS: 
			// Clearing before addAll makes the shown list mirror historyResults exactly instead of
			// appending duplicates.
			this.historyActivity.histories.clear();
			this.historyActivity.histories.addAll(this.historyActivity.historyResults);
			this.historyActivity.historyAdapter.notifyDataSetChanged();
			this.historyActivity.refreshList.onRefreshComplete();
		}
		// Runs for every result code, so the progress bar is hidden on failure too.
		this.historyActivity.progressBar.setVisibility(View.GONE);
	}
}
