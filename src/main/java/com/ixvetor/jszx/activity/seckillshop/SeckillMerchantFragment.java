/*
 * Shows the merchant list page as a pull-to-refresh list that loads merchants for the current city
 * on background threads. Every load runs a ServiceListThread for
 * MerchentService.getListWeiMerchant into newMerchants. MerchantListHandler then copies that list
 * into merchants, which the adapter shows. The loadingMore flag, set only by a pull-up, tells the
 * handler to append rather than replace, and the handler clears it after each reply. The city is
 * read from MyApplication.versionName when each request is built, and onResume reloads when
 * MyApplication.isAutoLogin is set, as SeckillShopMainActivity does after a city pick.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.MerchantListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public final class SeckillMerchantFragment extends Fragment implements OnClickListener, OnItemClickListener,AppConstants,OnRefreshListener2<ListView>{
	ProgressBar progressBar;
	TextView emptyView;
	PullToRefreshListView pullList;
	private View rootView;
	private ListView listView;
	private MerchantListHandler merchantHandler;
	MerchantListAdapter merchantAdapter;
	
	/**
	 * Rows on screen. The adapter is built over this same list, so changes show after
	 * notifyDataSetChanged.
	 */
	List<GriviewItem> merchants = new ArrayList<GriviewItem>();
	/**
	 * Target of each background load. MerchantListHandler reads it after a reply and compares it
	 * with the reference it took when it was built.
	 */
	List<GriviewItem> newMerchants = new ArrayList<GriviewItem>();
	/**
	 * True from a pull-up request until the handler has processed the next reply.
	 */
	boolean loadingMore = false;
	
	public static SeckillMerchantFragment newInstance() {
		SeckillMerchantFragment fragment = new SeckillMerchantFragment();
		return fragment;
	}
	
	@Override
	public final void onClick(View v) {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_merchant, null);
		pullList=(PullToRefreshListView)rootView.findViewById(R.id.pull_list);
		// BOTH enables pull-down, which reloads from the first page, and pull-up, which asks for
		// the next page.
		pullList.setMode(Mode.BOTH);
		listView=pullList.getRefreshableView();
		progressBar=(ProgressBar)rootView.findViewById(R.id.progress);
		emptyView=(TextView)rootView.findViewById(R.id.listview_empty);
		pullList.setOnRefreshListener(this);
		
		listView.setOnItemClickListener(this);
		merchantAdapter=new MerchantListAdapter(getActivity(),merchants);
		// Each view loads into its own list, so a load of an earlier view can't fill it.
		newMerchants = new ArrayList<GriviewItem>();
		merchantHandler = new MerchantListHandler(this, getActivity(), pullList,merchantAdapter);
		
		// Fields are joined by "#!#". An empty city gives just "#!#", and city C gives "#!#C".
		String  params="#!#"+MyApplication.versionName;
		new ServiceListThread<GriviewItem>(getActivity(),"MerchentService","getListWeiMerchant",params,merchantHandler, GriviewItem.class,newMerchants).start();
		// This load already uses the current city, so a pending reload would only run beside it into the same list.
		MyApplication.isAutoLogin = false;
		
		listView.setAdapter(merchantAdapter);
		return rootView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		// List positions run one ahead of the merchants index here, so a tap on position 1 opens
		// merchants.get(0).
		GriviewItem griviewItem=merchants.get(arg2-1);
		Intent intent=new Intent(getActivity(),SjlmMicroShopFragmentActivity.class);
		intent.putExtra("GriviewItem", griviewItem);
		startActivity(intent);

	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String  params="#!#"+MyApplication.versionName;
		new ServiceListThread<GriviewItem>(getActivity(),"MerchentService","getListWeiMerchant",params,merchantHandler, GriviewItem.class,newMerchants).start();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before the request is started so the handler appends this page to the list.
		loadingMore = true;
		String  params="#!#"+MyApplication.versionName;
		// An empty list has no last merchant to continue from, so the first page is requested.
		if (!merchants.isEmpty()) {
			String merchantId =merchants.get(merchants.size()-1).getMerchantId();
			// The last shown merchant's id is sent as a third field. For example, city "" and last
			// id "42" give "#!##!#42".
			params=params+"#!#"+merchantId;
		}
		new ServiceListThread<GriviewItem>(getActivity(),"MerchentService","getListWeiMerchant",params,merchantHandler, GriviewItem.class,newMerchants).start();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// The flag is cleared before loading, so each time it is set this fragment starts at most
		// one reload. The progress bar stays visible until the handler hides it.
		if (MyApplication.isAutoLogin) {
			MyApplication.isAutoLogin = false;
			progressBar.setVisibility(View.VISIBLE);
			String  params="#!#"+MyApplication.versionName;
			new ServiceListThread<GriviewItem>(getActivity(),"MerchentService","getListWeiMerchant",params,merchantHandler, GriviewItem.class,newMerchants).start();
		}
	}
}
