/*
 * Shows one info type's articles in a pull-to-refresh list with a search box, fetching them
 * through ServiceListThread. Each request joins sortId, member id, an optional last-item id and
 * keyword with #!# and hands the results into newItems. PullDownRefreshHandler then replaces items
 * with them, while PullUpRefreshHandler appends them. The adapter renders items, so the handlers
 * must notify it after changing the list. The search and clear listeners work directly on this
 * fragment's keyword, searchEdit and clearButton fields.
 */
package com.ixvetor.jszx.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.analytics.agent.Analytics;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.InformationCardAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.model.Information;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class InformationFragment extends Fragment implements OnScrollListener, OnItemClickListener, AppConstants, OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	private View rootView;
	private ListView refreshableListView;
	InformationCardAdapter adapter;
	ProgressBar progressBar;
	EditText searchEdit;
	ImageView clearButton;
	private PullDownRefreshHandler refreshHandler;
	/**
	 * items is what the adapter shows; newItems receives each response and is copied into items by
	 * the handlers.
	 */
	List<Information> items = new ArrayList<Information>();
	List<Information> newItems = new ArrayList<Information>();
	/**
	 * Type id from the arguments, sent as the first request field; it stays empty when no
	 * arguments were set.
	 */
	private String sortId = "";
	private boolean sorted = true;
	String keyword = "";
	TextWatcher searchWatcher = new SearchTextWatcher(this);
	private OnClickListener clearListener = new ClearClickListener(this);

	public static InformationFragment newInstance(String sortId) {
		final InformationFragment f = new InformationFragment();
		final Bundle args = new Bundle();
		args.putString("sortId", sortId);
		f.setArguments(args);
		return f;
	}

	final void loadData() {
	// Same request as a pull-down refresh: with sortId 3, member m and keyword kw the string is
	// 3#!##!#m#!##!#kw, which splits on #!# into 3, empty, m, empty, kw, leaving empty the
	// last-item slot that a pull-up fills.
	StringBuffer param = new StringBuffer();
	param.append(sortId).append("#!##!#").append(
		MiscUtil.getMemberId(getActivity())).append("#!##!#")
		.append(keyword);
	// Results go to refreshHandler, so this replaces the list rather than appending to it.
	new ServiceListThread<Information>(getActivity(),
			"InformationcentreService", "queryListInformation", param
					.toString(), refreshHandler, Information.class, newItems)
			.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sortId = getArguments() != null ? getArguments().getString("sortId")
				: "";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the view returned from this method is attached by the
		// fragment framework.
		rootView = inflater.inflate(R.layout.information2_main, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		// BOTH allows pull-down to reload and pull-up to load more; PullUpRefreshHandler narrows
		// this when a short page arrives.
		listView.setMode(Mode.BOTH);
		refreshableListView = listView.getRefreshableView();

		searchEdit = (EditText) rootView.findViewById(R.id.et_info_main_search);
		clearButton = (ImageView) rootView.findViewById(R.id.info_clear_button);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

		// The adapter wraps the items list itself, and the handler needs the adapter, so the
		// adapter must be created first.
		adapter = new InformationCardAdapter(getActivity(), items);
		refreshHandler = new PullDownRefreshHandler(this, getActivity(),
				listView, adapter);
		refreshableListView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		refreshableListView.setOnItemClickListener(this);
		clearButton.setOnClickListener(clearListener);
		searchEdit.addTextChangedListener(searchWatcher);
		listView.setOnScrollListener(this);
		searchEdit.setOnClickListener(new SearchClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));
		rootView.findViewById(R.id.info_sort_button).setOnClickListener(new SortClickListener(this));
		// Runs last because loadData passes refreshHandler, which is null until it is assigned
		// above.
		loadData();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Analytics.onEvent(getActivity(), "资讯中心-查看资讯详情");
		Intent i = new Intent(getActivity(), InformationActivity.class);
		// Subtracting one maps list position 1 to the first entry of items, so the list is
		// expected to hold one row ahead of the adapter's items.
		i.putExtra("Information", items.get(position - 1));
		getActivity().startActivity(i);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer param = new StringBuffer();
		param.append(sortId).append("#!##!#").append(
				MiscUtil.getMemberId(getActivity())).append("#!##!#").append(
				keyword);
		new ServiceListThread<Information>(getActivity(),
				"InformationcentreService", "queryListInformation", param
						.toString(), refreshHandler, Information.class, newItems)
				.start();
		// Restores pull-up after a short page switched the list to pull-from-start only.
		listView.setMode(Mode.BOTH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last shown item's id is sent so the request follows on from it; it is empty when
		// nothing is loaded yet.
		String lastInfoId = items.size() > 0 ? items.get(items.size() - 1)
				.getInfoCentreId() : "";
		StringBuffer param = new StringBuffer();
		param.append(sortId).append("#!##!#").append(
				MiscUtil.getMemberId(getActivity())).append("#!#").append(
				lastInfoId).append("#!#").append(keyword);
		// A new PullUpRefreshHandler is made for each pull, so these results are appended to items
		// instead of replacing them.
		new ServiceListThread<Information>(getActivity(),
				"InformationcentreService", "queryListInformation", param
						.toString(), new PullUpRefreshHandler(this,
						getActivity(), listView, adapter), Information.class, newItems)
				.start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any scroll state change, including the end of a scroll, hides the soft keyboard opened
		// for the search box.
		AppHelper.hideKeyboard(getActivity(), searchEdit);
	}
}
