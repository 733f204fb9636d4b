/*
 * Lists driving-range venues for a chosen city, page by page, with pull-down to reload and pull-up
 * to load the next page. Each list query starts a ServiceListThread for "queryGolfRanges" on
 * "GolfRangeService". Its parameter string is joined with "#!#" from the saved location, cityName
 * and pageNumber, and the thread is handed the loader handler and refreshedVenues to fill. The
 * adapter is bound to venues3. Tapping a row starts a "getGolfRange" request for that venue's
 * unid, filling detailResults. The city picker reports back through onActivityResult, which saves
 * the choice and restarts from page 1.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.adapter.VenuesAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LocationHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class DrivingrangeMainActivity extends BaseNoTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants, OnRefreshListener2<ListView> {

	private TextView backButton;
	private LinearLayout cityButton;
	private RelativeLayout searchButton;
	TextView cityText;
	ProgressBar progressBar;
	PullToRefreshListView listView;
	private ListView venueListView;

	VenuesAdapter adapter;
	/**
	 * venues3 backs the adapter and is indexed by onItemClick. refreshedVenues is the list each
	 * queryGolfRanges thread is given.
	 */
	List<Venues_two> venues3 = new ArrayList<Venues_two>();
	List<Venues_two> refreshedVenues = new ArrayList<Venues_two>();

	List<Venues_two> detailResults = new ArrayList<Venues_two>();
	private MessageHandler loader;

	/**
	 * Set to true when a detail request starts; it is only ever set to true in this class.
	 */
	boolean detailLoading = false;
	/**
	 * Page index sent as the last query field. It is reset to 1 on pull-down or a city change, and
	 * incremented by pull-up.
	 */
	int pageNumber = 1;
	String searchKeyword = "";
	/**
	 * Empty means no city filter. The full-city label is never stored here, only shown in
	 * cityText.
	 */
	String cityName = "";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drivingrange_main);
		
		loader = new MessageHandler(this, this, listView, adapter);

		backButton = (TextView) findViewById(R.id.drivingrangeXXButton);	
		cityButton = (LinearLayout) findViewById(R.id.drivingrangeCityButton);
		cityText = (TextView) findViewById(R.id.drivingrangeChooseCity);
		searchButton = (RelativeLayout) findViewById(R.id.drivingrangeSearchButton);
		progressBar = (ProgressBar) findViewById(R.id.drivingrangeMainProgress);
		listView = (PullToRefreshListView) findViewById(R.id.drivingrangePullToRefreshListview);
		// Mode.BOTH enables both pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh).
		listView.setMode(Mode.BOTH);
		venueListView = listView.getRefreshableView();
		
		// 下拉刷新监听
		listView.setOnRefreshListener(this);
		backButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		venueListView.setOnItemClickListener(this);
		
		adapter = new VenuesAdapter(this, venues3);
		
		venueListView.setAdapter(adapter);
		
		
		// Location is started in both branches. Only the else branch restores the saved city
		// (stored under type 4) and requests the first page right away.
		if (AppPrefs.isLxcFirst(DrivingrangeMainActivity.this)) {

			LocationHelper.start(this, loader);
		} else {
			LocationHelper.start(this, loader);
			
			String lr = AppPrefs.getLastCityName(this, 4);
			// The full-city label is displayed as is but sent as an empty city field.
			if (!lr.equals(getString(R.string.fullCityName))) {
				cityName = lr;
			} else {
				cityName = "";
			}
			
			cityText.setText(lr);
			requestVenueList();
		}

		ActivityStack.getInstance().addActivity(this);		
	}
	
	final void requestVenueList() {
		// Mode 0 is private mode. Missing keys read as "", so the coordinates are empty until a
		// location has been saved.
		SharedPreferences preferences = getSharedPreferences("locationMsg", 0);
		String longitude = preferences.getString("longitude", "");
		String latitude = preferences.getString("latitude", "");
		
		// The result has five fields, and the fourth is always empty. With no saved location, no
		// city filter and page 1, it becomes "#!##!##!##!#1".
		String params = longitude + "#!#" + latitude + "#!#" + cityName + "#!#" + "#!#" + pageNumber;
		
		new ServiceListThread<Venues_two>(this, "GolfRangeService", "queryGolfRanges", params
				, loader, Venues_two.class, refreshedVenues).start();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 12 is the request code onClick uses when it opens the city picker.
		if (resultCode == Activity.RESULT_OK && requestCode == 12) {
			String lastCityName = data.getStringExtra("CityName");
			// A blank or missing CityName is treated as the full-city choice.
			String citysfffff = MiscUtil.isBlank(lastCityName) ? getString(R.string.fullCityName) : data
					.getStringExtra("CityName");
			if (citysfffff.equals(getString(R.string.fullCityName))) {
				cityName = "";
				cityText.setText(getString(R.string.fullCityName));
				AppPrefs.setLastCityName(getString(R.string.fullCityName), DrivingrangeMainActivity.this, 4);
			} else {
				cityName = data.getStringExtra("CityName");
				cityText.setText(cityName);
				AppPrefs.setLastCityName(cityName, DrivingrangeMainActivity.this, 4);
			}
			
			progressBar.setVisibility(View.VISIBLE);
			SharedPreferences preferences = getSharedPreferences("locationMsg", 0);
			String Lat = preferences.getString("latitude", "");
			String Lon = preferences.getString("longitude", "");
			
			// A new city restarts paging from the first page.
			pageNumber = 1;
			
			String params = Lon + "#!#" + Lat + "#!#" + cityName + "#!#" + "#!#" + pageNumber;
			
			new ServiceListThread<Venues_two>(this, "GolfRangeService", "queryGolfRanges", params
					, loader, Venues_two.class, refreshedVenues).start();
				
		}
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.drivingrangeSearchButton) {
			Intent intent = new Intent(this,DrivingrangeSearchActivity.class);
			intent.putExtra("search", 0);
			startActivity(intent);
		}
		
		if (v.getId() == R.id.drivingrangeXXButton) {
			finish();
		}
		
		if (v.getId() == R.id.drivingrangeCityButton) {
			
			Intent intent = new Intent(DrivingrangeMainActivity.this,
					ReservationProvinceActivity.class);
			intent.putExtra("cityDataType", 3);
			startActivityForResult(intent, 12);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The refreshable view's positions run one ahead of venues3. Tapping the first venue gives
		// position 1 and reads venues3.get(0).
		String selectedVenueId = venues3.get(position - 1).getGolfrangeUnid();
		new ServiceListThread<Venues_two>(this, "GolfRangeService", "getGolfRange", 
				selectedVenueId, loader, Venues_two.class, detailResults).start();


		detailLoading = true;
		progressBar.setVisibility(View.VISIBLE);
		

	}
	
	// 下拉刷新
	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		
		SharedPreferences preferences = getSharedPreferences("locationMsg", 0);
		String Lat = preferences.getString("latitude", "");
		String Lon = preferences.getString("longitude", "");
		pageNumber = 1;
		
		String params = Lon + "#!#" + Lat + "#!#" + cityName + "#!#" + "#!#" + pageNumber;
		
		new ServiceListThread<Venues_two>(this, "GolfRangeService", "queryGolfRanges", params
				, loader, Venues_two.class, refreshedVenues).start();

	}
	// 上拉加载
	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
		
		// The page is advanced before the request is built, so the first pull-up after page 1 asks
		// for page 2.
		pageNumber++;
		SharedPreferences preferences = getSharedPreferences("locationMsg", 0);
		String Lat = preferences.getString("latitude", "");
		String Lon = preferences.getString("longitude", "");
		
		
		String params = Lon + "#!#" + Lat + "#!#" + cityName + "#!#" + "#!#" + pageNumber;
		
		new ServiceListThread<Venues_two>(this, "GolfRangeService", "queryGolfRanges", params
				, loader, Venues_two.class, refreshedVenues).start();
	}

	
}
