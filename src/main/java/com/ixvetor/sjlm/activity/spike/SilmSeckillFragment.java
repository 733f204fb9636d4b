/*
 * Shows a merchant's seckill gifts in a pull-to-refresh list and opens a detail screen when a row
 * is tapped. Every load starts a ServiceListThread for GiftService queryListGift with a
 * "#!#"-joined parameter string and newSeckills as its output list. First-page loads report to
 * loadHandler, while pull-up passes the last shown gift id and reports to a fresh
 * SeckillRefreshHandler. MyApplication.isLoaded and isNotifyEnabled are static flags shared with
 * other screens: the first marks the last tapped row as taken on resume, and the second triggers
 * one reload. refreshTask redraws the list every second.
 */
package com.ixvetor.sjlm.activity.spike;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.stats.agent.Analytics;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.SeckillAdapter2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SilmSeckillFragment extends Fragment implements OnClickListener,OnItemClickListener,AppConstants,PullToRefreshBase.OnRefreshListener2<ListView>{
	private View rootView ;
	private ListView listView;
	PullToRefreshListView pullListView;
	SeckillAdapter2 adapter ;
	SeckillMessageHandler loadHandler;
	/**
	 * The list the adapter displays, which onItemClick and onResume index into; newSeckills below
	 * is the output list handed to every ServiceListThread request.
	 */
	List<Seckill> seckills = new ArrayList<Seckill>();
	List<Seckill> newSeckills = new ArrayList<Seckill>();
	List<Seckill> pendingSeckills = new ArrayList<Seckill>();
	MyApplication app;
	Member member = new Member();
	TextView emptyText;
	LoadingDialog loadingDialog;
	ProgressBar progressBar;
	/**
	 * Stays empty when the host intent carries no GriviewItem, leaving the first query field
	 * blank.
	 */
	String merchantId = "";
	private GriviewItem griviewItem;

	private String memberId = "";
	
	/**
	 * Index into seckills of the last tapped row, kept so onResume can update that row after the
	 * detail screen closes.
	 */
	private int selectedPosition;
	public static SilmSeckillFragment newInstance() {
		return new SilmSeckillFragment();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		//创建布局视图
		rootView = inflater.inflate(R.layout.fragment_tab_splike, null);
		griviewItem = getActivity().getIntent().getParcelableExtra("GriviewItem");
		if(griviewItem != null){
			merchantId = griviewItem.getMerchantId();	
		} 		
		
		app = (MyApplication)getActivity().getApplicationContext();
		member = app.getMember();
		loadHandler = new SeckillMessageHandler(this,getActivity(),pullListView,adapter);
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_common);
		pullListView.setMode(Mode.BOTH);
		listView = pullListView.getRefreshableView();	
		progressBar = (ProgressBar)rootView.findViewById(R.id.loading_progressbar);	
		loadingDialog = LoadingDialog.create(getActivity());
		loadingDialog.setMessage(getResources().getString(R.string.message_loading));
		emptyText = (TextView)rootView.findViewById(R.id.EmptyText);	
		pullListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// Cleared so onResume marks no row until a successful order sets it again.
		MyApplication.isLoaded = false;
		adapter = new SeckillAdapter2(getActivity(), seckills,loadHandler);
		isRefreshing = false;
		
		// Fields are joined with "#!#": merchant id, member id, last gift id (empty here for the
		// first page), an empty field, then app version; e.g. "M1#!#42#!##!##!#2.0#!#".
		StringBuffer param = new StringBuffer();
		param.append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity()))
			 .append("#!#").append("#!#").append("#!#").append(MyApplication.versionName).append("#!#");
		// 从GiftService下载商家礼品数据
		new ServiceListThread<Seckill>(getActivity(),"GiftService","queryListGift",param.toString(), loadHandler,Seckill.class,newSeckills).start();
		// This load already uses the current city, so a pending reload would only run beside it into the same list.
		MyApplication.isNotifyEnabled = false;

		listView.setAdapter(adapter);
		// Starts the one-second redraw loop; refreshTask reposts itself, so it keeps running on
		// loadHandler after this.
		loadHandler.postDelayed(refreshTask, 1000);
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
	}
	
	private Seckill selectedSeckill;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
		// Cleared before opening the detail screen; a successful order there sets it true, which
		// onResume reads on return.
		MyApplication.isLoaded = false;
		Analytics.onEvent(getActivity(), "商家秒杀-查看秒杀详情");
			// The pull-to-refresh list adds a header row at position 0, so list position 1 maps to
			// seckills index 0.
			selectedPosition = position - 1;
			selectedSeckill = seckills.get(selectedPosition);
	        Intent intent = new Intent(getActivity(), SeckillSPFragmentActivity.class);
	        intent.putExtra("Seckill", selectedSeckill);
	        intent.putExtra("GriviewItem", griviewItem);
			getActivity().startActivity(intent);
	}
	public Handler uiHandler = new Handler();
	//刷新任务
	public Runnable refreshTask = new RefreshRunnable(this);
	boolean isRefreshing = false;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		isRefreshing = false;
		StringBuffer param = new StringBuffer();
		param.append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity()))
			 .append("#!#").append("#!#").append("#!#")
			 .append(MyApplication.versionName).append("#!#");
		new ServiceListThread<Seckill>(getActivity(),"GiftService","queryListGift",param.toString(), loadHandler,Seckill.class,newSeckills).start();
		  pullListView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		isRefreshing = false;
		isLoadingMore = true;
		String giftId = "";
		// With an empty list giftId stays empty, so the request matches the first-page query but
		// still goes to the refresh handler.
		if(seckills.size() > 0){
			giftId = seckills.get(seckills.size()-1).getGiftId();
		}
		StringBuffer param = new StringBuffer();
		param.append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity()))
		.append("#!#").append(giftId).append("#!#").append("#!#")
		.append(MyApplication.versionName).append("#!#");
		// A new SeckillRefreshHandler per pull-up receives the result instead of loadHandler.
		new ServiceListThread<Seckill>(getActivity(),"GiftService","queryListGift",param.toString(), new SeckillRefreshHandler(this,getActivity(),pullListView,adapter),Seckill.class,newSeckills).start();
	}
	boolean isLoadingMore = false;
	@Override
	public void onActivityResult(int requestCode, int activityResult,Intent intent) {
		super.onActivityResult(requestCode, activityResult, intent);
		// Only RESULT_OK with request code 1 closes the loading dialog; other results leave it as
		// it is.
		if (activityResult == Activity.RESULT_OK
				&& requestCode == 1) {
			if(loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// 查看详情后返回，设置为已秒
		if (MyApplication.isLoaded) {
			// isLoaded is not cleared here, so each later resume marks the same row again until a
			// new tap or view creation clears it.
			selectedSeckill.setIsGift("1");
			this.seckills.set(selectedPosition, selectedSeckill);
			adapter.notifyDataSetChanged();
		}

		if (MyApplication.isNotifyEnabled) {
			// Cleared before reloading so the flag triggers one reload only, not one per resume.
			MyApplication.isNotifyEnabled = false;
			isRefreshing = false;
			progressBar.setVisibility(ProgressBar.VISIBLE);
			StringBuffer param = new StringBuffer();
			param.append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity()))
				 .append("#!#").append("#!#").append("#!#")
				 .append(MyApplication.versionName).append("#!#");
			new ServiceListThread<Seckill>(getActivity(),"GiftService","queryListGift",param.toString(), loadHandler,Seckill.class,newSeckills).start();
		}

		
	}

}
