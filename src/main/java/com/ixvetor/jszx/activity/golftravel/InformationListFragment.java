/*
 * Shows a pull-to-refresh list of information items for one type and opens the detail screen when
 * a row is tapped. Building the view creates the list and an adapter over infoList, then starts
 * the first query. Pull-down repeats that query, and pull-up asks for items after the last shown
 * item id. Each query runs on a ServiceListThread that is handed loadedInfos.
 * InformationRefreshHandler then replaces infoList with that list, and InformationLoadMoreHandler
 * appends it.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.InformationListAdapter;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.network.ServiceListThread;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class InformationListFragment extends Fragment implements
		AdapterView.OnItemClickListener ,AppConstants,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Rows backing the adapter, which the handlers edit directly and then call
	 * notifyDataSetChanged on.
	 */
	List<Information> infoList = new ArrayList<Information>();
	/**
	 * Result list shared by every query thread and read back by whichever handler the query used.
	 */
	List<Information> loadedInfos = new ArrayList<Information>();
	PullToRefreshListView listView;
	InformationListAdapter adapter;
	ProgressBar progressBar;
	private View contentView;
	private String type;
	
	/**
	 * Stores type on the field and in the arguments, so onCreate can recover it when the fragment
	 * is rebuilt without this factory.
	 */
	public static Fragment newInstance(String type){
		InformationListFragment fragment = new InformationListFragment();
		fragment.type = type;
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}
	private void loadData() {
		// Re-enables pull-up, which the handlers turn off after a short page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// Request parameters are joined with the "#!#" separator
		StringBuffer buffer = new StringBuffer();
		// With type 3 the parameters read #!##!##!##!##!#3#!#: five empty fields, type in the
		// sixth, then an empty seventh.
		buffer.append("#!##!##!##!##!#").append(type).append("#!#");
		new ServiceListThread<Information>(
				getActivity(),
				"InformationcentreService",
				"queryListInformation",
				buffer.toString(),
				new InformationRefreshHandler(this, getActivity(), listView, adapter), Information.class, loadedInfos).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			type = getArguments().getString("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.view_pull_to_refresh_listview, null);
		listView = (PullToRefreshListView) contentView.findViewById(R.id.pull_to_refresh_listview);
		adapter = new InformationListAdapter(getActivity(), infoList);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		TextView empetyView = new TextView(getActivity());
		empetyView.setText("暂时没有资讯哦~");
		empetyView.setGravity(Gravity.CENTER);
		listView.setEmptyView(empetyView);
		empetyView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// Runs last because loadData needs listView and adapter already assigned.
		loadData();
		return contentView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent i = new Intent(getActivity(), InformationActivity.class);
		// Subtracts one to map the list position onto infoList, so position 1 opens
		// infoList.get(0).
		i.putExtra("Information", infoList.get(position - 1));
		// isCompany is true only when the item carries a non-empty merchant id.
		i.putExtra("isCompany", !infoList.get(position - 1).getMerchantId().equals(""));
		i.putExtra("isTravelInfo", true);
		startActivity(i);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last shown item's id marks where the next page starts; an empty list sends an empty
		// id.
		String lastId = infoList.size() > 0 ? infoList.get(infoList.size() - 1)
				.getInfoCentreId() : "";
		StringBuffer buffer = new StringBuffer();
		// With lastId 42 and type 3 this builds #!##!##!#42#!##!#3#!#, which puts the id in the
		// fourth field and keeps type in the sixth, as loadData does.
		buffer.append("#!##!##!#").append(lastId).append("#!##!#").append(type).append("#!#");
		new ServiceListThread<Information>(
				getActivity(),
				"InformationcentreService",
				"queryListInformation",
				buffer.toString(),
				new InformationLoadMoreHandler(this, getActivity(), listView, adapter), Information.class, loadedInfos).start();
	}
}
