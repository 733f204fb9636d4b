/*
 * Lists every golf venue as the scorecard's first page. onCreateView builds a bare ListView and
 * starts a getAllGolfVenues request into loadedVenues, which VenueListHandler copies into venues,
 * the list the adapter shows. A tap stores the venue as MyApplication.currentVenue and opens
 * SelectHalfActivity with it as the "Venues" extra.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.adapter.VenuesAdapter2;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 记分牌第一页：球场列表。选中的球场成为 MyApplication.currentVenue，再去选半场
 */
public final class VenueFragment extends Fragment implements AdapterView.OnItemClickListener {
	List<Venues> venues = new ArrayList<Venues>();
	/**
	 * Filled by the request thread. It is kept apart from venues, so the shown list changes only
	 * when VenueListHandler copies it in.
	 */
	List<Venues> loadedVenues = new ArrayList<Venues>();
	VenuesAdapter2 venuesAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		venuesAdapter = new VenuesAdapter2(getActivity(), venues);
		listView.setAdapter(venuesAdapter);
		listView.setOnItemClickListener(this);
		// 城市和其余四个条件都为空：全部球场
		new ServiceListThread<Venues>(getActivity(), "BaseInfoService", "getAllGolfVenues", "#!##!##!##!##!#",
				new VenueListHandler(this), Venues.class, loadedVenues).start();
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before the activity starts, so SelectHalfActivity can read the static field as well
		// as the extra.
		MyApplication.currentVenue = venues.get(position);
		Intent intent = new Intent(getActivity(), SelectHalfActivity.class);
		intent.putExtra("Venues", venues.get(position));
		startActivity(intent);
	}
}
