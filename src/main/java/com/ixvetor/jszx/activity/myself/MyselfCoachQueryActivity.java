/*
 * Lists the member's coach orders fetched from "InstructorService"/"queryInstructorOrder". Unlike
 * the sign-up list, all request state is rebuilt in each onResume: a new MyselfCoachQueryHandler,
 * a new CoachOrderAdapter over the same orders list, fresh parameters and a new ServiceListThread.
 * The new adapter is then attached to the ListView. onCreate only sets up the views, the loading
 * dialog and the back listener.
 */
package com.ixvetor.jszx.activity.myself;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.CoachOrderAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.CoachOrder;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyselfCoachQueryActivity extends BaseActivity implements
		AppConstants {

	private Member member;
	private ListView listView;
	/**
	 * Shared by every adapter created in onResume, so its entries outlive a resume and each new
	 * adapter starts with whatever the list already holds.
	 */
	List<CoachOrder> orders = new ArrayList<CoachOrder>();
	CoachOrderAdapter adapter;
	List<CoachOrder> resultOrders = new ArrayList<CoachOrder>();
	LoadingDialog progressDialog;
	private MyselfCoachQueryHandler resultCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.coach_order_list);
		setTitle2(getString(R.string.listTitle19));
		listView = (ListView) findViewById(R.id.lv_coach_order);
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.dataLoading));
		setBackClickListener(new MyselfCoachQueryClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		resultCallback = new MyselfCoachQueryHandler(this, this, adapter);
		adapter = new CoachOrderAdapter(this, orders, resultCallback);
		progressDialog.show();
		member = ((MyApplication) getApplicationContext()).getMember();
		// Built on each resume, so the session code and member read at that moment are the ones
		// sent.
		List<Object[]> queryParams = new ArrayList<Object[]>();
		queryParams.add(new String[] { "params", member.getMemberId() });
		queryParams.add(new String[] { "sessionCode",
				MiscUtil.getSessionCode(this) });
		ServiceListThread<CoachOrder> requestTask = new ServiceListThread<CoachOrder>(
				this, "InstructorService", "queryInstructorOrder", queryParams,
				resultCallback, CoachOrder.class, resultOrders);
		requestTask.start();
		listView.setAdapter(adapter);
	};

	/**********************************************按键*******************************************************/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
