/*
 * Shows the member's consumption history in a pull-to-refresh list, with the balance from the
 * intent shown above it. Each load sends the member id and a cashflow-id cursor to
 * MemberService.getMemberConsumption. Results arrive in pageCashFlows, and a handler given the
 * adapter updates the list, while the adapter itself is bound to cashFlows. onResume and pull-down
 * reload through loadConsumption. Pull-up first moves the cursor to the last loaded record.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.CashFlowAdapter;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.CashFlow;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyselfOverHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, AppConstants,OnRefreshListener2<ListView> {

	PullToRefreshListView listView;
	CashFlowAdapter adapter;
	List<CashFlow> cashFlows = new ArrayList<CashFlow>();
	/**
	 * Receives each page from the service thread, separate from cashFlows, which the adapter
	 * shows.
	 */
	List<CashFlow> pageCashFlows = new ArrayList<CashFlow>();

	/**
	 * Cursor sent after "#!#". It is empty until a pull-up sets it, and loadConsumption reuses
	 * whatever value it holds.
	 */
	private String lastCashflowId = "";
	String balance = "";
	TextView balanceView;

	private void loadConsumption() {
		// The balance is formatted into the consumenum string on every load, so it shows before
		// the reply arrives.
		balanceView.setText(String.format(getString(R.string.consumenum), balance));
		StringBuffer param = new StringBuffer();
		// For example, member "42" with an empty cursor gives "42#!#".
		param.append(MiscUtil.getMemberId(this)).append("#!#").append(lastCashflowId);
		new ServiceListThread<CashFlow>(true, MyselfOverHistoryActivity.this, "MemberService",
				"getMemberConsumption", param.toString(), new OverHistoryRefreshHandler(this, this,
						adapter), CashFlow.class, pageCashFlows).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.myself_over_history);
		setTitle2(getString(R.string.over_history));
		balance = getIntent().getStringExtra("balance");
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setMode(Mode.PULL_FROM_START);
		adapter = new CashFlowAdapter(this, cashFlows);
		listView.setAdapter(adapter);
		TextView emptyTextView = new TextView(MyselfOverHistoryActivity.this);
		emptyTextView.setText("没有消费记录");
		emptyTextView.setGravity(Gravity.CENTER);
		listView.setEmptyView(emptyTextView);
		emptyTextView.setVisibility(View.GONE);
		balanceView = (TextView) findViewById(R.id.balance);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadConsumption();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer param = new StringBuffer();
		// With no records loaded, the previous cursor value is kept and sent again.
		if (cashFlows.size() > 0) {
			lastCashflowId = cashFlows.get(cashFlows.size() - 1).getCashflowId();
		}
		param.append(MiscUtil.getMemberId(this)).append("#!#").append(lastCashflowId);
		new ServiceListThread<CashFlow>(true, MyselfOverHistoryActivity.this, "MemberService",
				"getMemberConsumption", param.toString(), new OverHistoryHandler(this, this,
						listView, adapter), CashFlow.class, pageCashFlows).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the screen comes to the front, including the first start right after
		// onCreate.
		loadConsumption();
	}
}
