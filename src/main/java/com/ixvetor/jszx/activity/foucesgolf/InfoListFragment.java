/*
 * Shows the information items for one menu type as a pull-to-refresh list. The menu type is also
 * saved in the fragment arguments, so a recreated fragment gets it back in onCreate. Creating the
 * view, or pulling down, requests the first page through the menu type's own service and method;
 * InfoListHandler then replaces infoList with fetchedInfos. Pulling up asks a fixed service for
 * the items after the last one shown, and FoucesGolfRefreshHandler handles that result. Both
 * requests share fetchedInfos as the buffer that the background thread fills.
 */
package com.ixvetor.jszx.activity.foucesgolf;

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
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.adapter.InformationListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class InfoListFragment extends Fragment
		implements AppConstants, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private InfoMenuType menuType;

	PullToRefreshListView listView;
	InformationListAdapter adapter;
	/**
	 * Backing list of the adapter. Handlers update it in place and then notify the adapter.
	 */
	List<Information> infoList = new ArrayList<Information>();
	List<Information> fetchedInfos = new ArrayList<Information>();
	ProgressBar progressBar;

	private View rootView;

	/**
	 * The field is set for immediate use, and the same value is put in the arguments because the
	 * system recreates fragments without calling this factory.
	 */
	public static Fragment newInstance(InfoMenuType menuType) {
		final InfoListFragment fragment = new InfoListFragment();
		fragment.menuType = menuType;
		Bundle args = new Bundle();
		args.putParcelable("menuType", menuType);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Builds a "#!#"-separated parameter string. Split on the separator, the fields are an empty
	 * leading field, then slot 1, the member id, lastId, and three more slots. The tag unid goes
	 * into slot 1 for type "1", the second trailing slot for "2" and the last slot for "4". Type
	 * "3" sends no tag, and any other value gives an empty string. menuType must be non-null and
	 * the fragment attached, because getActivity supplies the member id.
	 */
	private String buildRequestParams(String lastId) {
		StringBuffer params = new StringBuffer();
		if (menuType.getModuletreeTypeValue().equals("1")) {
			params.append("#!#").append(menuType.getModuletreeTagUnid())
					.append("#!#")
					.append(MiscUtil.getMemberId(getActivity()))
					.append("#!#").append(lastId).append("#!#").append("#!#")
					.append("#!#");
		} else if (menuType.getModuletreeTypeValue().equals("2")) {
			params.append("#!#").append("#!#")
					.append(MiscUtil.getMemberId(getActivity()))
					.append("#!#").append(lastId).append("#!#").append("#!#")
					.append(menuType.getModuletreeTagUnid()).append("#!#");
		} else if (menuType.getModuletreeTypeValue().equals("3")) {
			params.append("#!#").append("#!#")
					.append(MiscUtil.getMemberId(getActivity()))
					.append("#!#").append(lastId).append("#!#").append("#!#")
					.append("#!#");
		} else if (menuType.getModuletreeTypeValue().equals("4")) {
			params.append("#!#").append("#!#")
					.append(MiscUtil.getMemberId(getActivity()))
					.append("#!#").append(lastId).append("#!#").append("#!#")
					.append("#!#").append(menuType.getModuletreeTagUnid());
		}
		return params.toString();
	}

	private void loadInfos() {
		// Both pull directions are switched back on for each reload, because InfoListHandler
		// narrows the mode to pull-from-start when a page comes back short or empty.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// load information from the menu type's service URL and method
		if (menuType != null) {
			new ServiceListThread<Information>(getActivity(),
					menuType.getModuletreeURL(), menuType.getModuletreeMethod(),
					buildRequestParams(""), new InfoListHandler(this,
							getActivity(), listView, adapter),
					Information.class, fetchedInfos).start();
		}
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			menuType = getArguments().getParcelable("menuType");
		}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_comm_pagelist, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list);
        adapter = new InformationListAdapter(getActivity(), infoList);
        listView.setAdapter(adapter);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);

        TextView emptyText = new TextView(getActivity());
        emptyText.setText("暂时没有资讯哦~");
        emptyText.setGravity(Gravity.CENTER);
        listView.setEmptyView(emptyText);
        emptyText.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // The first page is requested each time the view is created, and that includes returning
        // from the back stack.
        loadInfos();
        return rootView;
    }
    

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), InformationActivity.class);
		// PullToRefreshListView adds a header row at position 0, so clicked position 1 maps to
		// infoList index 0.
		intent.putExtra("Information", infoList.get(position - 1));
		// The item counts as a company item when its merchant id is not an empty string.
		intent.putExtra("isCompany",!infoList.get(position - 1).getMerchantId().equals(""));
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadInfos();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (menuType == null) {
			refreshView.onRefreshComplete();
			return;
		}
		// The last shown item's id is the paging cursor. With an empty list it stays "", which
		// asks for the first page again.
		String unid = "";
		if (infoList.size() > 0) {
			unid = infoList.get(infoList.size() - 1).getInfoCentreId();
		}
		// The service and method here are fixed, unlike loadInfos, which uses the menu type's URL
		// and method.
		new ServiceListThread<Information>(getActivity(),
				"InformationcentreService", "queryListInformation",
				buildRequestParams(unid), new FoucesGolfRefreshHandler(this,
						getActivity(), listView, adapter), Information.class,
				fetchedInfos).start();
	}
}
