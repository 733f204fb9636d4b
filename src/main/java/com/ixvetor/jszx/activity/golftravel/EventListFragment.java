/*
 * Shows a pull-to-refresh list of competition events for one type and opens a sign-up screen when
 * a row is tapped. Building the view creates the list and an adapter over events4, then starts the
 * first query. Pull-down repeats that query, and pull-up asks for entries after the last shown
 * competition id. Each query runs on a ServiceListThread that is handed loadedEvents, and the
 * handler passed with it reads that list back and sets the list's pull mode.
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

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.EventAdapter;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class EventListFragment extends Fragment implements
		AdapterView.OnItemClickListener ,AppConstants,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	List<Event> events4 = new ArrayList<Event>();
	/**
	 * Result list shared by every query thread and read back by the handler once the query
	 * reports.
	 */
	List<Event> loadedEvents = new ArrayList<Event>();
	PullToRefreshListView listView;
	EventAdapter adapter;
	ProgressBar progressBar;
	private View contentView;
	private String type = "";
	
	/**
	 * Stores type on the field and in the arguments Bundle, so onCreate can read it back when the
	 * fragment is rebuilt without this factory.
	 */
	public static Fragment newInstance(String type){
		EventListFragment fragment = new EventListFragment();
		fragment.type = type;
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}
	private void loadData() {
		// Pull-up is turned back on for each refresh because EventRefreshHandler turns it off when
		// a page comes back short.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		new ServiceListThread<Event>(getActivity(), "CompetitionApplyService", "queryListMerchantCompetition",
				buildParams(""), new EventRefreshHandler(this, getActivity(),
						listView, adapter), Event.class, loadedEvents).start();
	}

	// Request parameters are joined with the "#!#" separator
	private String buildParams(String lastId) {
		// With member id m1, an empty lastId and type 2 this yields m1#!##!##!##!#2, with the
		// member id first, lastId second and type fifth.
		StringBuffer buffer = new StringBuffer();
		buffer.append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastId).append("#!##!##!#").append(type);
		return buffer.toString();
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
		adapter = new EventAdapter(getActivity(), events4);
		listView.setAdapter(adapter);
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		TextView empetyView = new TextView(getActivity());
		empetyView.setText("暂时没有活动哦~");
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
        MyApplication.deviceToken = "golftravel";
		Intent i = new Intent(getActivity(), SingupInfoActivity.class);
		// Subtracts one to map the list position onto events4, so position 1 opens events4.get(0).
		i.putExtra("Event", events4.get(position - 1));
        i.putExtra("mType",1);
		startActivity(i);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last shown event's competition id marks where the next page starts; an empty list
		// sends an empty id.
		String lastId = events4.size() > 0 ? events4.get(events4.size() - 1)
				.getCompetitionId() : "";
		new ServiceListThread<Event>(getActivity(), "CompetitionApplyService", "queryListMerchantCompetition",
				buildParams(lastId), new EventLoadMoreHandler(this, getActivity(),
						listView, adapter), Event.class, loadedEvents).start();
	}
}
