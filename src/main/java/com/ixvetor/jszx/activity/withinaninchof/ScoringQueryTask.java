/*
 * Waits one second on a background thread, then on the UI thread starts a service thread that
 * loads the member's past scorings. Results go into activity.historyResults, and replies are sent
 * to activity.scoringHandler. The mode comes from the refresh type: modes 1 and 2 start the same
 * query, and any other value starts nothing.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.AsyncTask;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.model.HistoryScroing;
import com.ixvetor.jszx.network.ServiceListThread;

final class ScoringQueryTask extends AsyncTask<Void, Void, String[]> {
	
	int mode;
	final HistoryScoringCardActivity activity;
	
	@Override
	protected String[] doInBackground(Void... params) {
		// Simulates a background job.
		try {
			// The interrupt is ignored, so onPostExecute still runs on the UI thread after a
			// shorter wait.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		if (mode == 1) {
			// The member is read again from the application before each query, so activity.member
			// is set before getMemberId is called.
			MyApplication app = (MyApplication) activity.getApplicationContext();
			activity.member = app.getMember();
			String memberId = activity.member.getMemberId();
			String method = "queryPlayerScorings";
			ServiceListThread<HistoryScroing> thread = new ServiceListThread<HistoryScroing>(
					activity, "GolfScoringService", method, memberId,
					activity.scoringHandler, HistoryScroing.class, activity.historyResults);
			// Replies reach the activity through the thread, and results are written into
			// activity.historyResults.
			thread.start();
		}
		if (mode == 2) {
			MyApplication app = (MyApplication) activity.getApplicationContext();
			activity.member = app.getMember();
			String memberId = activity.member.getMemberId();
			String method = "queryPlayerScorings";
			ServiceListThread<HistoryScroing> thread = new ServiceListThread<HistoryScroing>(
					activity, "GolfScoringService", method, memberId,
					activity.scoringHandler, HistoryScroing.class, activity.historyResults);
			thread.start();
		}

		super.onPostExecute(result);
	}
	
	public ScoringQueryTask(HistoryScoringCardActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;
	}
}
