/*
 * Handles result messages from a service query for the HistoryMeAnalyze screen, turning each
 * message code into a ResultCode and acting on that screen's shared fields. On success it either
 * rebuilds the venue list from queryResults or, while a query is in progress, opens the analysis
 * result screen with the query label. When no data comes back it resets the query state and shows
 * a toast. Every message, whatever its code, ends by closing the loading dialog and hiding the
 * list container.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.withinaninchof.adapter.VenueAdapter;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

@SuppressLint("HandlerLeak")
final class HistoryMessageHandler extends ResultHandler {
	Activity hostActivity;
	final HistoryMeAnalyze analyzeActivity;

	@SuppressLint("HandlerLeak")
	public HistoryMessageHandler(HistoryMeAnalyze activity, Activity context,
			BaseAdapter adapter) {
		super(context, adapter);
		this.analyzeActivity = activity;
		this.hostActivity = context;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		final int what = msg.what;
		final ResultCode code = ResultCode.fromCode(what);
		switch (code) {
		case SERVICE_SUCCESS:
			// isQuerying picks the branch: false means a list refresh, true means an analysis
			// query whose result opens a new screen.
			if (!analyzeActivity.isQuerying) {
				analyzeActivity.venueList.clear();
				analyzeActivity.venueList.addAll(analyzeActivity.queryResults);
				// Each row index of the new list is marked unchecked in the adapter's shared
				// state, so old selections do not carry over to the new rows.
				for (int i = 0; i < analyzeActivity.venueList.size(); i++) {
					VenueAdapter.checkedStates.put(i, false);
				}
				analyzeActivity.venueAdapter.notifyDataSetChanged();
				analyzeActivity.pullToRefreshList.onRefreshComplete();
			} else {
				Intent intent = new Intent(analyzeActivity,
						AnalyzeResultActiity.class);
				intent.putExtra("mode", analyzeActivity.queryLabel);
				analyzeActivity.startActivity(intent);
			}
			break;
		case NOT_DATA:
			HistoryMeAnalyze.stopQuerying(analyzeActivity);
			AppHelper.showToast(analyzeActivity, R.string.notvenues);
			break;
		default:
			break;
		}
		// This runs after the switch for every code, the default case included, so the dialog is
		// closed even for codes not handled here.
		if (analyzeActivity.loadingDialog.isShowing()) {
			analyzeActivity.loadingDialog.dismiss();
		}
		analyzeActivity.listContainer.setVisibility(View.GONE);
	}

}
