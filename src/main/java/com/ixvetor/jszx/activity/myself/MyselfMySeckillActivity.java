package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.SeckillAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MyselfMySeckillActivity
 * @Description: 我的秒杀
 */
public class MyselfMySeckillActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants, PullToRefreshBase.OnRefreshListener<ListView> {
	PullToRefreshListView pullToRefreshList;
	private ListView listView;
	List<Seckill> seckills = new ArrayList<Seckill>();
	List<Seckill> queryResults = new ArrayList<Seckill>();
	private List<GriviewItem> unusedGriviewItems = new ArrayList<GriviewItem>();
	GriviewItem merchant;
	SeckillAdapter adapter;
	LoadingDialog progressDialog;
	private String memberId = "";
	private String merchantId = "";
	private Member member = new Member();
	private MySeckillRefreshHandler resultHandler;
	private MyApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.a_mysecckill_seckill);
		setTitle2(getString(R.string.as_mySeckill));
		app = ((MyApplication) getApplicationContext());
		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.loading));
		Intent intent = getIntent();
		// Only MemberId is always sent by MyselfMainFragment; MerchantId is optional.
		memberId = intent.getStringExtra("MemberId");
		// Without MerchantId it stays "", so the parameter becomes "memberId#!#", for example
		// "88#!#".
		if (intent.getStringExtra("MerchantId") != null) {
			merchantId = intent.getStringExtra("MerchantId");
		}
		resultHandler = new MySeckillRefreshHandler(this, this, pullToRefreshList, adapter);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.lv_seckill);
		listView = pullToRefreshList.getRefreshableView();
		pullToRefreshList.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		adapter = new SeckillAdapter(this, seckills);
		StringBuffer sb = new StringBuffer();
		member = app.getMember();
		// Same "memberId#!#merchantId" format that onRefresh rebuilds.
		sb.append(memberId).append("#!#").append(merchantId);
		List<Object[]> params = new ArrayList<Object[]>();
		params.add(new String[] { "params", sb.toString() });
		params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
		progressDialog.show();
		ServiceListThread<Seckill> mySeckillThread = new ServiceListThread<Seckill>(this, "SpikeService",
				"queryListSpike", params, resultHandler, Seckill.class, queryResults);
		mySeckillThread.start();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		StringBuffer sb = new StringBuffer();
		// 减1是因为列表头部占了1个位置
		sb.append(seckills.get(arg2 - 1).getMerchantId()).append("#!#").append(memberId);
		// A new GriviewItem is used for each tap, so a reply to an earlier tap does not fill this
		// one.
		merchant = new GriviewItem();
		SingleServiceThread<GriviewItem> merchentThread = new SingleServiceThread<GriviewItem>(this, "MerchentService",
				"getMerchant", sb.toString(), new MySeckillMessageHandler(this, this), GriviewItem.class, merchant);
		merchentThread.start();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer sb = new StringBuffer();
		member = app.getMember();
		sb.append(memberId).append("#!#").append(merchantId);
		List<Object[]> params = new ArrayList<Object[]>();
		params.add(new String[] { "params", sb.toString() });
		params.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
		progressDialog.show();
		ServiceListThread<Seckill> mySeckillThread = new ServiceListThread<Seckill>(this, "SpikeService",
				"queryListSpike", params, resultHandler, Seckill.class, queryResults);
		mySeckillThread.start();
	}
}
