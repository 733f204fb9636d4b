/*
 * Waits one second on a background thread, then on the UI thread resets the query state and starts
 * a service thread that loads the player's golf venues into activity.queryResults. Replies go to
 * activity.messageHandler, which is HistoryMessageHandler. Modes 1 and 2 start the same query, and
 * any other mode starts nothing.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.AsyncTask;

import com.ixvetor.jszx.model.PlayerGolfVenues;
import com.ixvetor.jszx.network.ServiceListThread;

final class VenueQueryTask extends AsyncTask<Void, Void, String[]> {

	int mode;
	final HistoryMeAnalyze activity;

	@Override
	protected String[] doInBackground(Void... params) {
		// Simulates a background job.
		try {
			// The interrupt is ignored, so onPostExecute still runs after a shorter wait.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		if (mode == 1) {
			// activity.member must already be set, because unlike ScoringQueryTask this task does
			// not read it from the application.
			String memberId = activity.member.getMemberId();
			String method = "queryPlayerGolfVenues";
			// Query state is reset before the thread is given messageHandler and queryResults.
			HistoryMeAnalyze.stopQuerying(activity);
			ServiceListThread<PlayerGolfVenues> thread = new ServiceListThread<PlayerGolfVenues>(
					activity, "GolfScoringService", method, memberId,
					activity.messageHandler, PlayerGolfVenues.class, activity.queryResults);
			thread.start();
			
		}
		if (mode == 2) {
			String memberId = activity.member.getMemberId();
			String method = "queryPlayerGolfVenues";
			HistoryMeAnalyze.stopQuerying(activity);
			ServiceListThread<PlayerGolfVenues> thread = new ServiceListThread<PlayerGolfVenues>(
					activity, "GolfScoringService", method, memberId,
					activity.messageHandler, PlayerGolfVenues.class, activity.queryResults);
			thread.start();
		}
		super.onPostExecute(result);
	}

	public VenueQueryTask(HistoryMeAnalyze activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;
	}

}
