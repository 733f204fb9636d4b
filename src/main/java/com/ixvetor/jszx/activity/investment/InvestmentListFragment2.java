/*
 * Shows one merchant's information items in a pull-to-refresh list inside a pager page.
 * loadInformations asks ServiceListThread to fill newInformations and passes the outcome to
 * RefreshHandler2, which replaces informations. Pulling up sends the last item's id, and
 * LoadMoreHandler2 appends the next batch instead. The adapter renders informations, so both
 * handlers change that list and then notify the adapter. Tapping an item opens its detail screen.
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

public final class InvestmentListFragment2 extends Fragment implements
		OnItemClickListener, AppConstants,
		OnRefreshListener2<ListView> {
	private String merchantId;
	private View rootView;
	PullToRefreshListView listView;
	InformationListAdapter adapter;
	ProgressBar progressBar;
	/**
	 * The adapter renders this list, and only the handlers change it, after a successful request.
	 */
	List<Information> informations = new ArrayList<Information>();
	/**
	 * Handed to the request thread and copied into informations by whichever handler receives the
	 * result.
	 */
	List<Information> newInformations = new ArrayList<Information>();

	/**
	 * merchantId goes into the arguments as well as the field because onCreate reads it back from
	 * the arguments, which survive when the system recreates the fragment.
	 */
	public static Fragment newInstance(String merchantId) {
		InvestmentListFragment2 pageFragment = new InvestmentListFragment2();
		pageFragment.merchantId = merchantId;
		Bundle args = new Bundle();
		args.putString("merchantId", merchantId);
		pageFragment.setArguments(args);
		return pageFragment;
	}

	private void loadInformations() {
		// BOTH turns pull-up back on after a handler has switched it off following a short batch,
		// so a refresh starts paging again.
		listView.setMode(Mode.BOTH);
		// Service parameters are joined by the "#!#" separator
		StringBuffer sb = new StringBuffer();
		// Five empty fields put merchantId in the sixth slot, so merchant "7" gives
		// "#!##!##!##!##!#7#!#".
		sb.append("#!#" + "#!#" + "#!#" + "#!#" + "#!#").append(merchantId)
				.append("#!#");
		new ServiceListThread<Information>(this.getActivity(),
				"InformationcentreService", "queryListInformation",
				sb.toString(), new RefreshHandler2(this, this.getActivity(),
						listView, adapter), Information.class,
				newInformations).start();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			merchantId = getArguments().getString("merchantId");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_list, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		adapter = new InformationListAdapter(getActivity(), informations);
		listView.setAdapter(adapter);

		progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
		TextView emptyView = new TextView(getActivity());
		emptyView.setText("\u6682\u65f6\u6ca1\u6709\u8d44\u8baf\u54e6~");
		emptyView.setGravity(Gravity.CENTER);
		listView.setEmptyView(emptyView);
		// Hidden right after being registered, while the list is still empty and the first request
		// is pending.
		emptyView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		loadInformations();
		return rootView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The pull-to-refresh header occupies the first position
		Intent intent = new Intent(getActivity(), InformationActivity.class);
		intent.putExtra("Information", informations.get(position - 1));
		// isCompany is true when the item carries a non-empty merchantId.
		intent.putExtra("isCompany",
				!informations.get(position - 1).getMerchantId().equals(""));
		startActivity(intent);
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadInformations();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last loaded item's id marks where the next batch starts, and it is sent empty when
		// nothing is loaded yet.
		String id = informations.size() > 0 ? informations.get(
				informations.size() - 1).getInfoCentreId() : "";
		StringBuffer sb = new StringBuffer();
		// Here the id fills the fourth slot and merchantId the sixth, so id "A" and merchant "7"
		// give "#!##!##!#A#!##!#7#!#".
		sb.append("#!#" + "#!#" + "#!#").append(id).append("#!#" + "#!#")
				.append(merchantId).append("#!#");
		new ServiceListThread<Information>(this.getActivity(),
				"InformationcentreService", "queryListInformation",
				sb.toString(), new LoadMoreHandler2(this, this
						.getActivity(), listView, adapter),
				Information.class, newInformations).start();
	}
}
