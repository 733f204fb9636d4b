/*
 * Lists the signed-in player's scoring records in a pull-to-refresh list. A ServiceListThread
 * calls queryPlayerScorings with the member id, writes the records into historyResults and reports
 * to scoringHandler, while the adapter shows histories. Without a usable member the login screen
 * opens with request code 1, and a successful return triggers the same load. onResume also reloads
 * while MyApplication.isFinished is set. Tapping a row fetches that record's detail through
 * queryPlayerScoring into historyList and reports to resultHandler.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.activity.withinaninchof.adapter.HistoryScoringAdapter;
import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.OnRefreshListener;
import com.ixvetor.jszx.activity.withinaninchof.pullToRefresh.PullToRefreshListView;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.HistoryScroing;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;
import java.util.List;

/** 评分记录
 * 
 *
 */
public class HistoryScoringCardActivity extends BaseActivity implements OnItemClickListener, AppConstants {

	PullToRefreshListView refreshList;
	private ListView listView;
	ProgressBar progressBar;
	HistoryScoringAdapter historyAdapter;
	HistoryScoringHandler scoringHandler;
	private ScoringResultHandler resultHandler;
	Member member;
	HistoryScroing selectedHistory;
	/**
	 * Three lists with separate roles: historyList receives one record's detail, histories backs
	 * the adapter, and historyResults is where each list load writes.
	 */
	List<HistoryScroing> historyList = new ArrayList<HistoryScroing>();
	List<HistoryScroing> histories = new ArrayList<HistoryScroing>();
	List<HistoryScroing> historyResults = new ArrayList<HistoryScroing>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 从登录页回来 */
		if (resultCode == RESULT_OK && requestCode == 1) {
			// Request code 1 pairs this branch with the login launch in onCreate. A cancelled
			// login returns without RESULT_OK and loads nothing. The member is read again because
			// login may have replaced it.
			MyApplication myApplication = (MyApplication) getApplicationContext();
			member = myApplication.getMember();
			new ServiceListThread<HistoryScroing>(HistoryScoringCardActivity.this, "GolfScoringService", "queryPlayerScorings", member.getMemberId(), scoringHandler, HistoryScroing.class, historyResults).start();
		}
	}

	/**
	 * Initialized before onCreate runs, so the listener exists when onCreate registers it.
	 */
	OnRefreshListener refreshListener = new RefreshListener(HistoryScoringCardActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_reference_card);
		setTitle2(getString(R.string.withinnanHistoryTitle));

		scoringHandler = new HistoryScoringHandler(this, this, historyAdapter);
		resultHandler = new ScoringResultHandler(this, this);
		progressBar = (ProgressBar) findViewById(R.id.history_scoring_progress);
		refreshList = (PullToRefreshListView) findViewById(R.id.history_scorcing_list);
		listView = (ListView) refreshList.getRefreshableView();
		refreshList.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(this);

		// The adapter is bound to histories, not to historyResults, where the loads write.
		historyAdapter = new HistoryScoringAdapter(this, histories);
		listView.setAdapter(historyAdapter);

		MyApplication myApplication = (MyApplication) getApplicationContext();
		member = myApplication.getMember();
		
		// The login screen opens when there is no stored member, or when both the member id and
		// the user token are empty. In every other case a load is started with the stored member.
		if (member == null || ((member.getMemberId() == null || member.getMemberId().equals("")) && (myApplication.getUserToken() == null || myApplication.getUserToken().equals("")))) {
			startActivityForResult(new Intent(this, LoginActivity.class), 1);
		}else{
		new ServiceListThread<HistoryScroing>(this, "GolfScoringService", "queryPlayerScorings", member.getMemberId(), scoringHandler, HistoryScroing.class, historyResults).start();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions are one ahead of histories indices, e.g. position 1 selects histories[0]; the
		// record is kept in selectedHistory.
		selectedHistory = histories.get(position - 1);
		String playerScoringUnid = selectedHistory.getPlayerScoringUnid();
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// The progress bar becomes visible here; the detail rows go to historyList, reported
		// through resultHandler.
		new ServiceListThread<HistoryScroing>(this, "GolfScoringService", "queryPlayerScoring", playerScoringUnid, resultHandler, HistoryScroing.class, historyList).start();
	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so when isFinished is set the first open
		// starts two loads. The flag is not cleared here.
		if (MyApplication.isFinished) {
			MyApplication myApplication = (MyApplication) getApplicationContext();
			member = myApplication.getMember();
			// Reloads with the application's current member, the same call as the first load.
			new ServiceListThread<HistoryScroing>(HistoryScoringCardActivity.this, "GolfScoringService", "queryPlayerScorings", member.getMemberId(), scoringHandler, HistoryScroing.class, historyResults).start();
		}
		super.onResume();
	}
}
