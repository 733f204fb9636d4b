/*
 * Shows a pull-to-refresh list of information items for one info type. loadData asks for the first
 * page, and RefreshHandler replaces the list with it. Pulling up asks for the page after the last
 * item shown, and LoadMoreHandler appends it. Each request fills pageItems as scratch, then its
 * handler copies that into items, which backs the adapter. Tapping a row opens InformationActivity
 * for that item.
 */
package com.ixvetor.jszx.activity.investment;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class InvestmentListFragment extends Fragment implements OnItemClickListener, AppConstants, OnRefreshListener2<ListView> {
	private View rootView;
	PullToRefreshListView listView;
	InformationListAdapter adapter;
	ProgressBar progressBar;

	List<Information> items = new ArrayList<Information>();
	List<Information> pageItems = new ArrayList<Information>();

	private String infoType;

	/**
	 * The type goes into both the field and the arguments bundle, so onCreate can restore it when
	 * the system re-creates the fragment.
	 */
	public static Fragment newInstance(String s) {
		InvestmentListFragment investmentListFragment = new InvestmentListFragment();
		investmentListFragment.infoType = s;
		Bundle args = new Bundle();
		args.putString("infoType", s);
		investmentListFragment.setArguments(args);
		return investmentListFragment;
	}

	private void loadData() {
		// Resetting to BOTH turns pull-up back on after an earlier short page had limited the list
		// to pull-down.
		listView.setMode(Mode.BOTH);
		StringBuffer buffer = new StringBuffer();
		// Fields are joined by "#!#" with three empty slots; for infoType "5" the request is
		// "#!#5#!##!##!##!#18".
		buffer.append("#!#").append(infoType).append("#!#").append("").append("#!#").append("").append("#!#").append("").append("#!#18");
		new ServiceListThread<Information>(getActivity(), "InformationcentreService", "queryListInformation", buffer.toString(), new RefreshHandler(this, getActivity(), listView, adapter), Information.class, pageItems).start();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			infoType = getArguments().getString("infoType");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.app_information, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.appInformationListView);
		adapter = new InformationListAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		progressBar = (ProgressBar) rootView.findViewById(R.id.appInformationListProgressBar);

		TextView tv = new TextView(getActivity());
		tv.setText("暂时没有资讯哦~");
		tv.setGravity(Gravity.CENTER);

		listView.setEmptyView(tv);
		tv.setVisibility(View.GONE);

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		// This runs each time the view is created, so coming back to the fragment reloads the
		// first page.
		loadData();

		return rootView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), InformationActivity.class);
		// The pull-to-refresh list puts a header row at position 0, so row position 1 maps to
		// items index 0.
		intent.putExtra("Information", items.get(position - 1));
		// An item counts as a company item when its merchant id is not empty.
		intent.putExtra("isCompany", !items.get(position - 1).getMerchantId().equals(""));
		startActivity(intent);
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The id of the last item shown is the paging cursor; with an empty list it stays empty.
		String infoCentreId = "";
		if (items.size() > 0) {
			Information information = items.get(items.size() - 1);
			infoCentreId = information.getInfoCentreId();
		}

		StringBuffer buffer = new StringBuffer();
		// The cursor fills the third slot, which loadData leaves empty. With no cursor and
		// infoType "5", this gives the same "#!#5#!##!##!##!#18" as a first-page request, but the
		// result is appended rather than replaced.
		buffer.append("#!#").append(infoType).append("#!#").append("").append("#!#").append(infoCentreId).append("#!##!#18");
		new ServiceListThread<Information>(getActivity(), "InformationcentreService", "queryListInformation", buffer.toString(), new LoadMoreHandler(this, getActivity(), listView, adapter), Information.class, pageItems).start();
	}
}
