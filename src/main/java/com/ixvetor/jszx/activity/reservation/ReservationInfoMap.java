/*
 * Shows a venue's address on an AMap map and hands driving directions to one of two external
 * navigation apps. onCreate reads the title, city and address extras, adds a single marker and
 * starts an asynchronous geocode of the address, showing a progress dialog until it answers. On a
 * successful result onGeocodeSearched moves the camera and marker to the first match and stores
 * the destination coordinates. It also stores the origin saved under "locationMsg", and only then
 * gives the route row its click listener. showActionSheet offers the two apps, and onIndexSelected
 * builds a deep link for the chosen one from those stored fields, launching it only if that app's
 * package is installed.
 */
package com.ixvetor.jszx.activity.reservation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.PointConverter;
import com.ixvetor.jszx.util.Validator;

import java.net.URISyntaxException;

/**
 * 用于显示一个地图。
 */
public class ReservationInfoMap extends BaseNoTitleFragmentActivity implements
		OnGeocodeSearchListener, OnIndexSelectedListener {
	/**
	 * Null until onCreate and reset to null in onDestroy; the geocode callback returns early when
	 * it is null, dropping a late result.
	 */
	private AMap aMap;
	private MapView mapView;
	/**
	 * The one marker on the map, moved to each geocoded point.
	 */
	private Marker marker;

	private GeocodeSearch geocodeSearch;// 有关地理编码和逆地理编码的类
	private TextView titleText;
	private String addressInfo;
	private TextView navButton;
	private TextView statusText;
	private LinearLayout routeLayout;

	/**
	 * Origin and destination texts stay empty until a geocode succeeds; onIndexSelected reads them
	 * as they are.
	 */
	private String longitude = "";
	private String latitude = "";
	private String targetLongitude = "";
	private String targetLatitude = "";
	private String targetName = "";
	private String formattedAddress = "";
	private String originLatLng = "";
	private String latLngText = "";
	private String originName = "";
	private String destName = "";
	/**
	 * Handles the navigation button and, after a successful geocode, the route row.
	 */
	private View.OnClickListener clickListener = new MapClickListener(this);

	public final void showActionSheet() {

		// The builder's fields are copied into fragment arguments; the title is also passed as the
		// cancel button's caption. The listener is set on the instance after creation, and the
		// item order fixes the index passed to onIndexSelected, 0 or 1.
		ActionSheetBuilder builder = PopupHolder.newBuilder(this,
				getSupportFragmentManager());
		builder.title = getString(R.string.map_bus_takebus);
		builder.items = new String[] {
				getString(R.string.map_bus_takebus_baidu),
				getString(R.string.map_bus_takebus_gaode) };
		builder.cancelable = true;
		builder.listener = this;
		Context context = builder.context;
		String name = PopupHolder.class.getName();
		Bundle args = new Bundle();
		args.putString("cancel_button_title", builder.title);
		args.putStringArray("other_button_titles", builder.items);
		args.putBoolean("cancelable_ontouchoutside", builder.cancelable);
		PopupHolder sheet = (PopupHolder) Fragment.instantiate(context, name, args);
		sheet.setListener(builder.listener);
		sheet.display(builder.fragmentManager, builder.tag);
	}

	@Override
	public final void onIndexSelected(int index) {

		// Index 0 builds an "#Intent;...;end" URI that Intent.getIntent parses; a parse failure is
		// only printed and nothing starts.
		if (index == 0) {
			String uri = "intent://map/direction?origin=latlng:"
					+ originLatLng + "|name:" + originName
					+ "&destination=latlng:" + latLngText + "|name:" + destName
					+ "&mode=driving&region=" + cityName + "&src=examplesoft|"
					+ getString(R.string.app_name)
					+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
			// Origin and destination are passed as "lat,lng" text, taken from preferences and from
			// the geocode result respectively.
			Intent intent;
			try {
				intent = Intent.getIntent(uri);
				if (Validator.isAppInstalled(this, "com.baidu.BaiduMap")) {
					startActivity(intent);
				} else {
					AppHelper.showCenterToast(this, getString(R.string.baidu_map));
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

		}
		// Index 1 passes the origin from preferences and the geocoded target as separate latitude
		// and longitude query values.
		if (index == 1) {

			Uri uri = Uri
					.parse("androidamap://route?sourceApplication="
							+ getString(R.string.app_name) + "&slat="
							+ latitude + "&slon=" + longitude + "&sname="
							+ formattedAddress + "&dlat=" + targetLatitude
							+ "&dlon=" + targetLongitude + "&dname="
							+ targetName + "&dev=0&m=2&t=2&showType=1");

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(uri);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			if (Validator.isAppInstalled(this, "com.autonavi.minimap")) {
				startActivity(intent);
			} else {
				AppHelper.showCenterToast(this, getString(R.string.gaode_map));
			}
		}
	}

	/**
	 * Filled from intent extras in onCreate; cityName is also used as the region in the index 0
	 * link.
	 */
	private String venuesTitle = null;
	private String cityName = null;
	private String venuesAddress = null;
	private ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reservation_info_map);
		Intent intent = getIntent();
		venuesTitle = intent.getStringExtra("venuesTitle");
		cityName = intent.getStringExtra("cityName");
		venuesAddress = intent.getStringExtra("venuesAddress");
		navButton = (TextView) findViewById(R.id.navButton);

		titleText = (TextView) findViewById(R.id.hugh_text);
		statusText = (TextView) findViewById(R.id.statusText);
		routeLayout = (LinearLayout) findViewById(R.id.item_route);

		mapView = (MapView) findViewById(R.id.map);
		// Forwarding the saved state lets the map view restore itself before getMap is called.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		if (aMap == null) {
			aMap = mapView.getMap();

			// Anchor 0.5, 0.5 centres the icon on the point, and the default marker is tinted with
			// hue 240.
			marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory
							.defaultMarker(240.0f)));
		}
		geocodeSearch = new GeocodeSearch(this);

		// The dialog stays up until onGeocodeSearched dismisses it, and the user may cancel it.
		progressDialog = new ProgressDialog(this);
		geocodeSearch.setOnGeocodeSearchListener(this);

		navButton.setOnClickListener(clickListener);
		titleText.setText(venuesTitle);

		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在获取地址");
		progressDialog.show();
		GeocodeQuery query = new GeocodeQuery(venuesAddress, cityName);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
		geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
		// Registers this screen with the shared activity stack.
		ActivityStack.getInstance().addActivity(this);
	}


	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		// The dialog is dismissed and nulled before teardown so a late geocode callback skips it.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		aMap = null;
		super.onDestroy();
		// The map view is destroyed after the activity's own teardown.
		mapView.onDestroy();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle callback forwards to the map view so it can pause, resume and save its
		// state.
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}



	/**
	 * 地理编码查询回调
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// The dialog closes whatever the result code.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (aMap == null) {
			return;
		}
		// 0 is success; 27 and 32 get their own messages, and any other code is appended to the
		// generic error text.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first match is used, even when several are returned.
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				// Zoom level 15 is applied while the camera animates to the point.
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(PointConverter
						.toLatLng(address.getLatLonPoint()), 15));
				marker.setPosition(PointConverter.toLatLng(address.getLatLonPoint()));
				addressInfo = getString(R.string.address_info)
						+ address.getLatLonPoint()
						+ "\n"
						+ getString(R.string.address_dizhi)
						+ address.getFormatAddress();
				AppHelper.showCenterToast(this, addressInfo);

				statusText.setText(getString(R.string.navi_startnavi));
				routeLayout.setOnClickListener(clickListener);

				// The point's text form is split at the comma; the first part becomes the latitude
				// and the second the longitude, so "31.2,121.4" gives 31.2 and 121.4. The whole
				// string is kept in latLngText as the index 0 destination.
				String latngs = address.getLatLonPoint() + "";

				latLngText = latngs.trim();
				String[] latLngs = latLngText.split(",");
				targetLatitude = latLngs[0];
				targetLongitude = latLngs[1];

				targetName = venuesAddress;

				// Missing preference values read as "", so with nothing saved the origin becomes
				// just ",".
				SharedPreferences preferences = getSharedPreferences(
						"locationMsg", Context.MODE_PRIVATE);
				latitude = preferences.getString("latitude", "");
				longitude = preferences.getString("longitude", "");
				formattedAddress = preferences.getString("formatted_address", "");
				originLatLng = latitude + "," + longitude;
				originName = formattedAddress;
				destName = venuesAddress;

			} else {
				AppHelper.showCenterToast(this, getString(R.string.no_map_search));

			}
		} else if (rCode == 27) {
			AppHelper.showCenterToast(this, getString(R.string.search_net));
		} else if (rCode == 32) {
			AppHelper.showCenterToast(this, getString(R.string.search_key));
		} else {
			AppHelper.showCenterToast(this, getString(R.string.error) + rCode);
		}
	}

	/**
	 * 逆地理编码回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

	}

}
