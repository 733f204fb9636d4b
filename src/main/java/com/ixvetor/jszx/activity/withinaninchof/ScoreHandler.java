/*
 * Receives the result of the venue-holes query started by GolfScoringFragment. On success it
 * publishes the fetched scores and opens the scoring card in the current mode, then closes the
 * host screen.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

/**
 * 计分处理Handler
 *
 */
@SuppressLint("HandlerLeak")
final class ScoreHandler extends ResultHandler {
	final GolfScoringFragment fragment;

	@SuppressLint("HandlerLeak")
	public ScoreHandler(GolfScoringFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
		case SERVICE_SUCCESS:
			// Clears before adding so the shared list holds only this round's holes.
			MyApplication.scoreList.clear();
			MyApplication.scoreList.addAll(this.fragment.scores);
			Intent intent = new Intent(this.fragment.getActivity(), ScoringCardActivity.class);
			intent.putExtra("Show", "New_JF_Card");
			intent.putExtra("Mode", MyApplication.roundId);
			this.fragment.startActivity(intent);
			this.fragment.getActivity().finish();
			// The running total and sort type are reset for the new card.
			MyApplication.scoreTotal = 0;
			MyApplication.sortType = 1;
			break;
		default:
			break;
		}
		// Runs for every result code, so the loading dialog closes on failure too.
		if (this.fragment.loadingDialog.isShowing()) {
			this.fragment.loadingDialog.dismiss();
		}
	}
}
