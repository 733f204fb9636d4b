/*
 * Shows the member's points history in a pull-to-refresh list, with the total from the "integral"
 * extra above it. Requests go to "MemberService"/"getIntegralLog" with one string: the member id,
 * "#!#", then lastUiId. onResume and a pull from the start go through loadIntegrals with
 * IntegralHistoryHandler. onPullUpToRefresh first sets lastUiId from the last loaded item and uses
 * IntegralHistoryPullHandler, which also gets the list view. Both handlers get the adapter over
 * integrals, and resultIntegrals is handed to each thread.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.IntegralAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Integral;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyselfIntegralHistoryActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AppConstants, OnRefreshListener2<ListView> {

	PullToRefreshListView pullListView;
	IntegralAdapter adapter;;
	List<Integral> integrals = new ArrayList<Integral>();
	List<Integral> resultIntegrals = new ArrayList<Integral>();
	TextView integralText;
	/**
	 * Starts empty, so the first request sends the member id, "#!#" and nothing after it. It only
	 * changes in onPullUpToRefresh and is never reset, so loadIntegrals sends whatever value the
	 * last pull-up left.
	 */
	private String lastUiId = "";
	String totalIntegral = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_myself_integral_history);
		setTitle2(getString(R.string.listTitle23));
		totalIntegral = this.getIntent().getStringExtra("integral");
		pullListView = (PullToRefreshListView) findViewById(R.id.home_list);
		// With PULL_FROM_START, only pull-down refresh is offered; onPullUpToRefresh needs a mode
		// that allows pulling from the end.
		pullListView.setMode(Mode.PULL_FROM_START);
		adapter = new IntegralAdapter(this, integrals);
		pullListView.setAdapter(adapter);
		TextView emptyView = new TextView(this);
		emptyView.setText("没有积分记录");
		emptyView.setGravity(Gravity.CENTER);
		pullListView.setEmptyView(emptyView);
		emptyView.setVisibility(View.GONE);
		integralText = (TextView) findViewById(R.id.integral_text);
		pullListView.setOnItemClickListener(this);
		pullListView.setOnRefreshListener(this);
	}

	private void loadIntegrals() {
		// The total comes from the intent extra, not from the request, so it keeps the value the
		// caller passed even after a reload.
		integralText.setText(String.format(
				getString(R.string.my_integral_info_num), totalIntegral));
		StringBuffer params = new StringBuffer();
		params.append(MiscUtil.getMemberId(this)).append("#!#").append(lastUiId);
		boolean busy = true;
		ServiceListThread<Integral> requestTask = new ServiceListThread<Integral>(
				busy, this, "MemberService", "getIntegralLog", params.toString(), new IntegralHistoryHandler(this, this,
						adapter), Integral.class, resultIntegrals);
		requestTask.start();
	}

	@Override
	public void onResume() {
		super.onResume();

		loadIntegrals();

	}

	/**********************************************按键*******************************************************/

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadIntegrals();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer params = new StringBuffer();
		int size = integrals.size();
		// With an empty list lastUiId keeps its previous value, which is "" until a pull-up finds
		// items. For example, if the last item's uiId is "u9", the parameter becomes memberId,
		// "#!#", then "u9".
		if (size > 0) {
			lastUiId = integrals.get(integrals.size() - 1).getUiId();
		}
		params.append(MiscUtil.getMemberId(this)).append("#!#").append(lastUiId);
		boolean busy = true;
		ServiceListThread<Integral> requestTask = new ServiceListThread<Integral>(
				busy, this, "MemberService", "getIntegralLog", params.toString(), new IntegralHistoryPullHandler(
						this, this, pullListView, adapter), Integral.class,
				resultIntegrals);
		requestTask.start();
	}

}
