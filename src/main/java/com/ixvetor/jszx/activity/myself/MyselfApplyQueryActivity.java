/*
 * Lists the member's competition sign-up orders and opens a tapped order in SingupOrderActivity.
 * The query parameters, member id and session code, are built once in onCreate. Each onResume
 * starts a new ServiceListThread on "CompetitionApplyService"/"queryListApply", so the list is
 * fetched again whenever the screen comes back. Each thread is given resultOrders and
 * MyselfApplyQueryHandler. The adapter that the list shows is over orders, and the loading dialog
 * is shown in onCreate before the first request.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.singup.SingupOrderActivity;
import com.ixvetor.jszx.adapter.SingupOrderAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyselfApplyQueryActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AppConstants {

	private Member member;
	private ListView listView;
	/**
	 * Backs the adapter and is what onItemClick indexes by position, so it has to match what the
	 * list shows.
	 */
	List<SingupOrder> orders = new ArrayList<SingupOrder>();
	SingupOrderAdapter adapter;
	/**
	 * Given to each request thread as its result list, separate from orders.
	 */
	List<SingupOrder> resultOrders = new ArrayList<SingupOrder>();
	LoadingDialog progressDialog;
	private MyselfApplyQueryHandler resultCallback;
	/**
	 * Filled once in onCreate and reused by every onResume request, so the session code sent is
	 * the one read when the screen was created.
	 */
	private List<Object[]> queryParams = new ArrayList<Object[]>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.common_order_list);
		setTitle2(getString(R.string.listTitle11));
		listView = (ListView) findViewById(R.id.lv_order);
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.dataLoading));
		setBackClickListener(new MyselfApplyQueryClickListener(this));
		listView.setOnItemClickListener(this);
		resultCallback = new MyselfApplyQueryHandler(this, this, adapter);
		adapter = new SingupOrderAdapter(this, orders, resultCallback);
		progressDialog.show();
		member = ((MyApplication) getApplicationContext()).getMember();
		// getMember() is dereferenced here, so a member must already be stored in the application
		// before this screen opens.
		queryParams.add(new String[] { "params", member.getMemberId() });
		queryParams.add(new String[] { "sessionCode",
				MiscUtil.getSessionCode(this) });
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ServiceListThread<SingupOrder> requestTask = new ServiceListThread<SingupOrder>(
				this, "CompetitionApplyService", "queryListApply", queryParams,
				resultCallback, SingupOrder.class, resultOrders);
		requestTask.start();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(this, SingupOrderActivity.class);
		SingupOrder order = orders.get(arg2);
		// Only the exact string "1" gives Type 1; any other status, including an empty one, gives
		// Type 2. getApplyStatus() must not return null here.
		if (order.getApplyStatus().equals("1")) {
			intent.putExtra("Type", 1);
		} else {
			intent.putExtra("Type", 2);
		}
		intent.putExtra("SingupOrder", order);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish() ends the screen, and the key event still goes on to the superclass
			// afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
