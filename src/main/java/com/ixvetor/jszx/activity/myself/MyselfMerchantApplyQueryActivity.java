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
import com.ixvetor.jszx.activity.singup.SingupMerchantOrderActivity;
import com.ixvetor.jszx.adapter.SingupOrderAdapter2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.SingupOrder;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MyselfMerchantApplyQueryActivity
 * @Description: 我的参赛报名订单
 */
public class MyselfMerchantApplyQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		AppConstants {

	private MerchantApplyQueryHandler resultHandler;
	private ListView listView;
	List<SingupOrder> orders = new ArrayList<SingupOrder>();
	List<SingupOrder> queryResults = new ArrayList<SingupOrder>();
	SingupOrderAdapter2 adapter;
	LoadingDialog progressDialog;
	private List<Object[]> queryParams = new ArrayList<Object[]>();
	private Member member;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.a_singup_query_list);
		setTitle2(getString(R.string.as_applyQuery));

		listView = (ListView) findViewById(R.id.lv_singup_query_list);
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.loading));
		setBackClickListener(new ApplyQueryBackListener(this));
		listView.setOnItemClickListener(this);
		resultHandler = new MerchantApplyQueryHandler(this, this, adapter);

		adapter = new SingupOrderAdapter2(this, orders, resultHandler);
		progressDialog.show();
		// Needs a logged-in member; its id is read straight away.
		member = ((MyApplication) getApplicationContext()).getMember();
		// Built once and reused by every query in onResume: the member id and the session code.
		queryParams.add(new String[] { "params", member.getMemberId() });
		queryParams.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		Intent intent = new Intent(this, SingupMerchantOrderActivity.class);
		// The position indexes orders, the list backing the adapter, not queryResults.
		SingupOrder order = orders.get(arg2);
		// Apply status "1" opens the order as Type 1; any other status opens it as Type 2.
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
		// Back finishes the activity and is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is queried again on every resume, so returning from an order refreshes it.
		ServiceListThread<SingupOrder> updateThread = new ServiceListThread<SingupOrder>(this,
				"CompetitionApplyService", "queryListMerchantApply", queryParams, resultHandler, SingupOrder.class,
				queryResults);
		updateThread.start();
	}
}
