package com.ixvetor.jszx.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.MerchantGridAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MyselfMerchantAttentionActivity
 * @Description: 我的关注页面
 */
public class MyselfMerchantAttentionActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		AppConstants {

	private MerchantAttentionUpdateHandler attentionHandler;
	private ListView listView;
	List<GriviewItem> attentionItems = new ArrayList<GriviewItem>();
	List<GriviewItem> queryResults = new ArrayList<GriviewItem>();
	MerchantGridAdapter adapter;
	LoadingDialog progressDialog;
	/**
	 * Static, so each onCreate overwrites the values for all users of these fields.
	 */
	public static String memberId = "";
	public static String sessionCode = "";
	GriviewItem merchant = new GriviewItem();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.a_myself_merchant_attention);
		setTitle2(getString(R.string.as_myAttention));

		progressDialog = LoadingDialog.create(this);
		progressDialog.setHint(getResources().getString(R.string.loading));
		Intent intent = getIntent();
		// Filled from the extras MyselfMainFragment puts on the intent; the list query below
		// depends on them.
		memberId = intent.getStringExtra("MemberId");
		sessionCode = intent.getStringExtra("SessionCode");
		attentionHandler = new MerchantAttentionUpdateHandler(this, this, adapter);
		listView = (ListView) findViewById(R.id.lv_myself_merchantAttention);
		listView.setOnItemClickListener(this);
		adapter = new MerchantGridAdapter(this, attentionItems, attentionHandler);
		List<Object[]> queryParams = new ArrayList<Object[]>();
		queryParams.add(new String[] { "params", memberId });
		queryParams.add(new String[] { "sessionCode", sessionCode });
		progressDialog.show();
		// The attention list is fetched only in onCreate and is not refreshed on resume.
		ServiceListThread<GriviewItem> releaseThread = new ServiceListThread<GriviewItem>(this, "MerchentService",
				"getAttentionMerchant", queryParams, attentionHandler, GriviewItem.class, queryResults);
		releaseThread.start();

		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position indexes attentionItems, the list backing the adapter.
		GriviewItem item = attentionItems.get(arg2);
		progressDialog.show();
		StringBuffer params = new StringBuffer();
		// Parameter format is "merchantId#!#userId", for example "12#!#34".
		params.append(item.getMerchantId()).append("#!#").append(MiscUtil.getMemberId(this));
		SingleServiceThread<GriviewItem> updateThread = new SingleServiceThread<GriviewItem>(this, "MerchentService",
				"getMerchant", params.toString(), new MerchantAttentionJumpHandler(this, this), GriviewItem.class,
				merchant, false);
		updateThread.start();
	}
}
