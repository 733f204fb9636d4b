/*
 * Lists events with a search box and a pull-to-refresh list that loads in both directions.
 * loadEvents and pull-down send the member id, an empty field and the keyword to
 * getGolfCompetitionPage, and loadHandler handles their results. Pull-up puts the last listed
 * competition id in the middle field and sends its results to a new SingupListLoadHandler. The
 * keyword field is shared with the clear button and reused by every request.
 */
package com.ixvetor.jszx.activity.singup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.EventAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SingupMainFragment extends Fragment implements
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AppConstants, PullToRefreshBase.OnRefreshListener2<ListView> {
	private View rootView;
	PullToRefreshListView listView;
	private ListView innerListView;
	EventAdapter adapter;
	List <Event> events6 = new ArrayList<Event>();
	String keyword = "";
	ImageView clearButton;
	ProgressBar progressBar;

	private SingupListRefreshHandler loadHandler;

	private EditText searchEdit;
	private TextView backButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_singup_list, null);
		searchEdit = (EditText) rootView.findViewById(R.id.searchEdit);
		clearButton = (ImageView) rootView.findViewById(R.id.clearButton);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		// BOTH allows pull-down to reload and pull-up to load more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		innerListView = listView.getRefreshableView();
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		backButton = (TextView) rootView.findViewById(R.id.backTextView);

		adapter = new EventAdapter(getActivity(), events);
		// Created once and reused by the first load and every pull-down.
		loadHandler = new SingupListRefreshHandler(this, getActivity(), listView, adapter);

		innerListView.setAdapter(adapter);

		listView.setOnRefreshListener(this);
		innerListView.setOnItemClickListener(this);
		clearButton.setOnClickListener(this);
		// The search watcher and the click and editor listeners below each get this fragment.
		searchEdit.addTextChangedListener(searchWatcher);
		listView.setOnScrollListener(this);
		backButton.setOnClickListener(this);
		searchEdit.setOnClickListener(new SingupSearchClickListener(this));
		searchEdit.setOnEditorActionListener(new SingupSearchEditorListener(this));

		// The first load starts before the view is returned, with an empty keyword.
		loadEvents();

		return rootView;
	}

	TextWatcher searchWatcher = new SingupSearchTextWatcher(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backTextView:
			this.getActivity().finish();
			break;
		case R.id.clearButton:
			searchEdit.setText("");
			// Clears the keyword for the next request but does not reload the list by itself.
			keyword = "";
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Hides the keyboard on every scroll state change, including the return to idle.
		AppHelper.hideKeyboard(this.getActivity(), searchEdit);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 统计
		com.a.a.f.a(getActivity(), "活动报名-查看活动详情");

		// 注意前面listView有个Header，所以这里要注意减1
		Intent intent = new Intent(getActivity(), SingupInfoActivity.class);
		intent.putExtra("Event", events.get(position - 1));
		getActivity().startActivity(intent);
	}

	final void loadEvents() {
		StringBuffer buffer = new StringBuffer();
		// Fields are member id, an empty paging field and the keyword, for example "m1#!##!#golf".
		buffer.append(MiscUtil.getMemberId(this.getActivity())).append("#!##!#").append(keyword);
		new ServiceListThread<Event>(this.getActivity(), "BaseInfoService", "getGolfCompetitionPage",
				buffer.toString(), loadHandler, Event.class, events6).start();
	}

	// 重载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listView) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(MiscUtil.getMemberId(this.getActivity())).append("#!##!#").append(keyword);
		new ServiceListThread<Event>(this.getActivity(), "BaseInfoService", "getGolfCompetitionPage",
				buffer.toString(), loadHandler, Event.class, events6).start();
		// Turns pull-up loading back on after a fresh load.
		this.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	// 加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listView) {
		StringBuffer buffer = new StringBuffer();
		// Uses the last listed event's id as the paging point, or "" when the list is empty, which
		// makes the request look like a first-page request.
		String compId = events.size() > 0 ? events
				.get(events.size() - 1).getCompetitionId() : "";
		// For example, last id "42" and keyword "golf" give "memberId#!#42#!#golf".
		buffer.append(MiscUtil.getMemberId(this.getActivity())).append("#!#").append(compId).append("#!#").append(keyword);
		new ServiceListThread<Event>(this.getActivity(), "BaseInfoService", "getGolfCompetitionPage",
				buffer.toString(), new SingupListLoadHandler(this, getActivity(), this.listView, adapter),
				Event.class, events6).start();

	}
}
