/*
 * Shows one menu section's events in a pull-to-refresh list and opens the sign-up screen for a
 * tapped event. The menu type is stored in the fragment arguments so that onCreate can restore it
 * after the fragment is recreated. onCreateView builds the list and starts the first load.
 * Pull-down reloads from the start through EventListLoadHandler, while pull-up asks for the page
 * after the last shown event through a separate refresh handler. Both requests are given
 * pendingEvents, and the handler copies it into events3, the list the adapter displays.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.EventAdapter;
import com.ixvetor.jszx.activity.singup.SingupInfoActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class EventListFragment extends Fragment implements
		OnItemClickListener, AppConstants,
		OnRefreshListener2<ListView> {

	PullToRefreshListView listView;

	EventAdapter adapter;

	private InfoMenuType menuType;

	/**
	 * Passed to every request and read by the handlers on success; the adapter shows events3, not
	 * this list.
	 */
	List<Event> pendingEvents = new ArrayList<Event>();

	private View rootView;

	/**
	 * Backing list of the adapter, replaced on a full load; onItemClick and pull-up paging both
	 * index into it.
	 */
	List<Event> events3 = new ArrayList<Event>();

	public static Fragment newInstance(InfoMenuType infoMenuType) {
		EventListFragment f = new EventListFragment();
		// Set directly for immediate use; the bundle copy below is what survives recreation, and
		// onCreate reads it back.
		f.menuType = infoMenuType;
		Bundle args = new Bundle();
		args.putParcelable("menuType", infoMenuType);
		f.setArguments(args);
		return f;
	}

	/**
	 * Only menu type "5" gets parameters: member id, "#!#", the paging id, then two more "#!#"
	 * separators. For example, member M1 with id "" gives "M1#!##!##!#". Any other type yields an
	 * empty string.
	 */
	private String buildRequestParams(String moduletreeId) {
		StringBuffer buffer = new StringBuffer();
		if (menuType.getModuletreeTypeValue().equals("5")) {
			buffer.append(MiscUtil.getMemberId(getActivity()));
			buffer.append("#!#");
			buffer.append(moduletreeId);
			buffer.append("#!#");
			buffer.append("#!#");
		}
		return buffer.toString();
	}

	private void loadEvents() {
		// Re-enables pull-up before every full load; EventListLoadHandler narrows it back to
		// pull-down when fewer than 20 events arrive.
		listView.setMode(Mode.BOTH);
		new ServiceListThread<Event>(getActivity(), menuType.getModuletreeURL(),
				menuType.getModuletreeMethod(), buildRequestParams(""),
				new EventListLoadHandler(this, getActivity(), listView, adapter),
				Event.class, pendingEvents).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			menuType = getArguments().getParcelable("menuType");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_info_list, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.info_list);
		adapter = new EventAdapter(getActivity(), events3);
		listView.setAdapter(adapter);
		TextView emptyText = new TextView(getActivity());
		emptyText.setText("暂时没有活动哦~");
		emptyText.setGravity(Gravity.CENTER);
		listView.setEmptyView(emptyText);
		emptyText.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// Runs after the adapter and listeners are attached, so the handler updates a list that is
		// already wired up.
		loadEvents();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyApplication.deviceToken="foucesgolf";
		Intent intent = new Intent(getActivity(),
				SingupInfoActivity.class);
		// List positions run one ahead of events3 because the pull-to-refresh list counts its
		// header row, so position 1 opens the first event.
		intent.putExtra("Event", events3.get(position - 1));
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadEvents();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The last shown event's competition id serves as the paging id; with no events it falls
		// back to "", the same value loadEvents sends.
		String lastMemberId = events3.size() > 0 ? events3.get(
				events3.size() - 1).getCompetitionId() : "";
		new ServiceListThread<Event>(getActivity(), menuType.getModuletreeURL(),
				menuType.getModuletreeMethod(), buildRequestParams(lastMemberId),
				new FocusGolfRefreshHandler(this, getActivity(), listView,
						adapter), Event.class, pendingEvents).start();
	}
}
