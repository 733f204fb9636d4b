/*
 * Venue booking list. On creation it builds a search string from the host activity's intent and
 * attaches an adapter over venues7. It then resolves the city, either from the saved last city or
 * through LocationHelper. The saved-city path and a city picked on the province screen both post a
 * LOCATION__SUCCESS message carrying the name to cityHandler, so every source of a city flows
 * through one handler, and pull-to-refresh repeats the lookup. Tapping a venue opens its detail
 * screen, and the header views go back, pick a city or open search.
 */
package com.ixvetor.jszx.activity.reservation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.VenuesAdapter2;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LocationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球场预订
 * */

@SuppressLint("HandlerLeak")
public class ReservationMainFragment extends Fragment implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AppConstants,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private View rootView;

	private TextView backButton;
	VenuesAdapter2 venuesAdapter;
	PullToRefreshListView refreshListView;
	private ListView listView;
	TextView cityText;
	ProgressBar progressBar;
	ReservationMainHandler venuesHandler;
	ReservationVenueHandler cityHandler;

	/**
	 * Backing list shared with the adapter; onItemClick reads venues from it by position.
	 */
	List<Venues> venues7 = new ArrayList<Venues>();
	List<Venues> loadedVenues = new ArrayList<Venues>();
	String cityName = "";
	// 搜索条件(ReservationFindActivity 经 ReservationMainFragmentActivity 传来)：打球时间#!#球场名称#!#起始价格#!#结束价格#!#
	String searchParams = "#!##!##!##!#";

	private String lastCityName = "";
	private String lastCityId = "";
	private String lastLocation = "";
	private String cachedCity = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.reservation_main_fragment, null);

		backButton = (TextView) rootView.findViewById(R.id.back_button);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.venues_listview);
		listView = refreshListView.getRefreshableView();



		// The city handler is created before locateCity runs, because that call may post to it
		// straight away.
		venuesHandler = new ReservationMainHandler(this, getActivity(),
				refreshListView, venuesAdapter);
		cityHandler = new ReservationVenueHandler(this, getActivity());

		progressBar = (ProgressBar) rootView
				.findViewById(R.id.nearby_venus_pb);
		cityText = (TextView) rootView.findViewById(R.id.city_text);

		backButton.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		refreshListView.setOnScrollListener(this);
		cityText.setOnClickListener(this);
		rootView.findViewById(R.id.find_text).setOnClickListener(this);
		Intent search = getActivity().getIntent();
		if (search.hasExtra("venuesName")) {
			// Example: play time P, venue N and prices 100 and 300 give "P#!#N#!#100#!#300#!#";
			// only venuesName decides whether the extras are read.
			searchParams = search.getStringExtra("playTime") + "#!#" + search.getStringExtra("venuesName") + "#!#"
					+ search.getStringExtra("startPrice") + "#!#" + search.getStringExtra("endPrice") + "#!#";
		}

		venuesAdapter = new VenuesAdapter2(getActivity(), venues7);
		listView.setAdapter(venuesAdapter);

		locateCity();

		return rootView;
	}

	private void locateCity() {
		// Key 1 selects the saved city; an empty string means none is saved, so the device
		// location is requested instead.
		cityName = AppPrefs.getLastCityName(getActivity(), 1);
		
		if(cityName.equals("")) {
			LocationHelper.start(getActivity(), cityHandler);
		}
		else {
			cityText.setText(cityName);

			// Posting the saved name as a LOCATION__SUCCESS message sends a cached city down the
			// same handler path as a fresh location fix.
			Message msg = Message.obtain();
			msg.what = ResultCode.LOCATION__SUCCESS.getCode();
			msg.obj = cityName;
			cityHandler.sendMessage(msg);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (resultCode == Activity.RESULT_OK) {
			// 12 is the request code of the city_text click, and only an OK result updates the
			// city.
			if (requestCode == 12) {
				intent.getStringExtra("CityId");
				cityName = intent.getStringExtra("CityName");

				// Saving the pick lets the next locateCity, on refresh or a new screen, use it
				// without locating.
				AppPrefs.setLastCityName(cityName, getActivity(), 1);
				
				cityText.setText(cityName);

				Message msg = Message.obtain();
				msg.what = ResultCode.LOCATION__SUCCESS.getCode();
				msg.obj = cityName;
				cityHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		locateCity();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		com.a.a.f.a(getActivity(), "球场预订-查看球场详情");
		
		Intent intent = new Intent(getActivity(), ReservationInfoActivity.class);
		// The position is reduced by one because the pull-to-refresh list counts its header row
		// ahead of the first venue.
		Venues venues = venues7
				.get(position - 1);
		intent.putExtra("Venues", venues);
		intent.putExtra("DetailsType", "OEDER_BALLPARK");

		getActivity().startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_button) {

			getActivity().finish();

		} else if (id == R.id.city_text) {
			Intent province = new Intent(getActivity(), ReservationProvinceActivity.class);
			province.putExtra("cityDataType", 0);
			// cityDataType 0 and request code 12 link the province screen's result to
			// onActivityResult above.
			startActivityForResult(province, 12);

		} else if (id == R.id.find_text) {
			startActivity(new Intent(getActivity(), ReservationFindActivity.class));
		}
	}
}
