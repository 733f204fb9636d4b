/*
 * Shows a pull-to-refresh list of information items for one info type and opens a detail screen
 * when an item is tapped. The first display and pull-down both call requestList, while pull-up
 * sends the same query with the id of the last shown item. Both start a ServiceListThread that
 * receives pendingItems as its result list. TravelRefreshHandler or TravelLoadMoreHandler then
 * copies pendingItems into items and notifies the adapter.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.InformationListAdapter;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 显示商旅资讯列表Fragment
 */
 public final class GolftravelListFragment extends Fragment implements
		OnItemClickListener, AppConstants,
		OnRefreshListener2<ListView> {





	private View rootView;
	PullToRefreshListView listView;
	/**
	 * Backing list of the adapter; the handlers replace it on refresh and extend it on load-more.
	 */
	List<Information> items = new ArrayList<Information>();
	// 暂存从网络上读取的数据
	List<Information> pendingItems = new ArrayList<Information>();
	InformationListAdapter adapter;
	private String infoType;
	ProgressBar progressBar;

	/**
	 * Stores infoType both in the field and in the arguments bundle, so onCreate can read it back
	 * when the system recreates the fragment from its arguments.
	 */
	public static Fragment newInstance(String infotype) {
		Fragment fragment =  new GolftravelListFragment();
		((GolftravelListFragment)(fragment)).infoType = infotype;
		Bundle args = new Bundle();
		args.putString("infoType", infotype);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Requests the first page. The mode is reset to BOTH because a handler switches to
	 * PULL_FROM_START after a short page, and a new refresh must allow loading more again.
	 */
	private void requestList() {
		listView.setMode(Mode.BOTH);
		StringBuffer buffer = new StringBuffer();
		// Query fields are joined by "#!#": info type, member id, an empty last-item id, two more
		// empty fields, then 16.
		buffer.append("#!#").append(infoType)
		.append("#!#").append(MiscUtil.getMemberId(getActivity())).append("#!##!##!#16");
		new ServiceListThread(getActivity(),
				"InformationcentreService", "queryListInformation", buffer.toString(),
				new TravelRefreshHandler(this,getActivity(), listView, adapter),
				Information.class, pendingItems).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			infoType = getArguments().getString("infoType");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.golftravel_listview, null);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.golftravel_listview_lv);
		adapter = new InformationListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) rootView.findViewById(R.id.tab_index_pb);
		// An empty-list message is attached to the list and then hidden with GONE.
		TextView emptyTextView = new TextView(getActivity());
		emptyTextView.setText("暂时没有资讯哦~");
		emptyTextView.setGravity(Gravity.CENTER);
		listView.setEmptyView(emptyTextView);
		emptyTextView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		this. requestList();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent (getActivity(),InformationActivity.class);
		// The list position is one above the index in items, so tapping position 1 opens
		// items.get(0). isCompany is true when the item's merchant id is not empty.
		intent.putExtra("Information", items.get(position-1));
		intent.putExtra("isCompany", !(items.get(position-1).getMerchantId().equals("")));
		intent.putExtra("isTravelInfo", true);
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		requestList();
		
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		
		// With no items shown, the last-item id stays empty, which makes this query identical to
		// the first-page query built in requestList.
		String lastItemID = "";
		if (items.size() > 0) {
			lastItemID = items.get(items.size() - 1).getInfoCentreId();
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("#!#").append(infoType)
		.append("#!#").append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastItemID)
		.append("#!##!#").append("16");
		new ServiceListThread(getActivity(),
				"InformationcentreService", "queryListInformation", buffer.toString(),
				new TravelLoadMoreHandler(this,getActivity(), listView, adapter),
				Information.class, pendingItems).start();
	}


}
