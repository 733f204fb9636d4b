/*
 * Hosts two paged lists, flash sales and merchants, under a tab strip, and keeps the city they
 * load for in MyApplication.versionName, where an empty string means the whole country. On the
 * first launch it starts a location request, and LocationReceiver turns each fix into a geocoding
 * query. getCityFromLocation maps such a query to a city name, and onCityResolved rebuilds the
 * pages once. On later launches, page switches and city picks, the city label is read from or
 * written to slot 5 of AppPrefs, and versionName is recomputed from it. A city pick also sets
 * MyApplication.isAutoLogin so the lists reload when they resume.
 */
package com.ixvetor.jszx.activity.seckillshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.ErrorLogger;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.NetworkUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.viewpagerindicator.TabPageIndicator;

import org.json.JSONObject;

@SuppressLint("HandlerLeak") 
public class SeckillShopMainActivity extends BaseNoTitleFragmentActivity implements OnPageChangeListener,OnClickListener,AppConstants {
	
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	/**
	 * Index of the selected page, 0 or 1. Set only in onPageSelected and read when opening the
	 * city picker and the search screen.
	 */
	private int currentPage = 0;
	private TextView backButton;
	private LinearLayout cityLayout;
	private RelativeLayout searchLayout;
	TextView cityView;
	
	
	private LoadingDialog loadingDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seckill_shop);
		
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.service_loading)); 
		
		viewPager=(ViewPager)findViewById(R.id.pager);
		tabIndicator=(TabPageIndicator)findViewById(R.id.indicator);
		
		backButton=(TextView)findViewById(R.id.ico_back);
		cityLayout=(LinearLayout)findViewById(R.id.layout_select);
		cityView=(TextView)findViewById(R.id.tv_city);
		searchLayout=(RelativeLayout)findViewById(R.id.layout_search);
		backButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		
		pagerAdapter=new ShopPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(this);
	
		// The "mszqisfirst" key reads true until this branch writes false, so the location branch
		// runs only while the stored value is absent or true.
		SharedPreferences setting = getSharedPreferences("jszxfile", Context.MODE_PRIVATE);
		boolean isFirst = setting.getBoolean("mszqisfirst", true);
		if(isFirst){
			SharedPreferences.Editor editor=getSharedPreferences("jszxfile", Context.MODE_PRIVATE).edit();
			editor.putBoolean("mszqisfirst", false);
			editor.commit();
			// With no network, no location is started and the flag is already false, so later
			// launches go straight to the stored city.
			if(!NetworkUtil.isNetworkAvailable(this)){
				AppHelper.showCenterToast(this, R.string.prompt_service_connection_failure);
			}else{
				/* 清除Log */
				LogConfig.flushLogs();
				locating=true;
				locationClient = new LocationClient(this);
		
				LocationClientOption option = new LocationClientOption();
				// GPS is off, so fixes come only from the client's other sources.
				option.setOpenGps(false);
				option.setCoorType("bd09ll");//设置坐标类型
				option.setPriority(2);//设置定位优先级勾选
				option.setProdName("JSZXLocation"); //设置产品线名称
				// A 500 ms scan span asks for repeated fixes. Each non-null fix starts a lookup,
				// and the locating flag in onCityResolved limits the page rebuild to the first
				// result.
				option.setScanSpan(500);
				locationClient.setLocOption(option);
				BDLocationListener myListener = new LocationReceiver(this);
				locationClient.registerLocationListener(myListener);
				locationClient.start();
				locationClient.requestLocation();
			
			}
		}else{
			// Later launches reuse the stored city. The "whole country" label is kept as an empty
			// city for the lists (MyApplication.versionName), and any other label is used as is.
			cityView.setText(AppPrefs.getLastCityName(SeckillShopMainActivity.this,5));
			if(cityView.getText().toString().equals(getString(R.string.tv_whole_country))){
				MyApplication.versionName="";
			}else{
				MyApplication.versionName=cityView.getText().toString();
			}
			tabIndicator.a();
		}
		ActivityStack.getInstance().addActivity(this);
	}
	
	@Override
	public void onClick(View v){
		if(v.getId()==R.id.ico_back){
			finish();
		}
		if(v.getId()==R.id.layout_select){
			Intent intent=new Intent(SeckillShopMainActivity.this,ReservationProvinceActivity.class);
			// The picker gets data type 4 from the flash-sale page and 5 from the merchant page.
			// Request code 12 is matched in onActivityResult.
			if(currentPage==0){
				intent.putExtra("cityDataType", 4);
			}else{
				intent.putExtra("cityDataType", 5);
			}
			startActivityForResult(intent, 12);
		}
		if(v.getId()==R.id.layout_search){
			Intent intent=new Intent(SeckillShopMainActivity.this,SeckillShopSearchActivity.class);
			// The position is passed as a string, for example "1" on the merchant page.
			intent.putExtra("position", currentPage+"");
			// The search screen reads the page's menu type: "6" flash sales on page 0, "7" shops on page 1.
			InfoMenuType menuType = new InfoMenuType();
			menuType.setModuletreeTypeValue(currentPage == 0 ? "6" : "7");
			intent.putExtra("InfoMenuType", menuType);
			startActivity(intent);
		}
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 12 changes the city. A cancelled pick leaves the
		// label and versionName as they were.
		if (resultCode == RESULT_OK && requestCode == 12) {
			data.getStringExtra("CityId");
			cityView.setText(data.getStringExtra("CityName"));
			if(cityView.getText().toString().equals(getString(R.string.tv_whole_country))){
				MyApplication.versionName="";
			}else{
				MyApplication.versionName=cityView.getText().toString();
			}
			if(currentPage==0){
				// Both pages store the pick in slot 5, the slot that onCreate and onPageSelected
				// read, so the city carries across pages and launches.
				AppPrefs.setLastCityName(cityView.getText().toString(), SeckillShopMainActivity.this, 5);
			}
			if(currentPage==1){
				AppPrefs.setLastCityName(cityView.getText().toString(), SeckillShopMainActivity.this, 5);
			}
			// 两页列表回到前台时按新城市重新加载
			MyApplication.isNotifyEnabled = true;
			MyApplication.isAutoLogin = true;
			tabIndicator.a();
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int arg0) {
		// A page switch reloads the city from slot 5 and recomputes the lists' city the same way onCreate
		// does.
		this.currentPage=arg0;
		if(currentPage==0){
			cityView.setText(AppPrefs.getLastCityName(SeckillShopMainActivity.this,5));
		}
		if(currentPage==1){
			cityView.setText(AppPrefs.getLastCityName(SeckillShopMainActivity.this,5));
		}
		if(cityView.getText().toString().equals(getString(R.string.tv_whole_country))){
			MyApplication.versionName="";
		}else{
			MyApplication.versionName=cityView.getText().toString();
		}
		tabIndicator.a();
	}
	
	
	private LocationClient locationClient = null;
	private boolean locating = true;
	
	// 定位得到城市后刷新列表，只刷新一次
	static void onCityResolved(SeckillShopMainActivity activity) {
		// locating starts as true, so the first call rebuilds the pages and later calls from
		// further fixes do nothing.
		if (activity.locating) {
			activity.locating = false;
			// 两页重新建立视图，按定位的城市加载
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.tabIndicator.a();
		}
	}
	
	/**
	 * 转换经纬度
	 */
	static String getCityFromLocation(String location) {
		String addr = null;
		try {
			// Calls the geocoder's v2 endpoint with a query such as "location=39.9,116.4" placed
			// between the key and output parameters, then reads result.addressComponent.city from
			// the JSON reply.
			String url = MyApplication.mapApiUrl + "/geocoder/v2/";
			String prefixParams = "ak=YOUR_BAIDU_AK&location";
			String suffixParams = "output=json";
			String responseString = String.valueOf(MyApplication.requestJson(url, prefixParams, location, suffixParams).get("result"));
			JSONObject json = new JSONObject(responseString);
			json = new JSONObject(json.getString("addressComponent"));
			addr = json.getString("city");
			// Keeps the first two characters of the city name. A shorter name throws here, and the
			// catch leaves addr holding the full name.
			addr = addr.substring(0, 2);
		} catch (Exception e) {
			// Failures other than ErrorLogger instances are passed to ErrorLogger.createFatal. The
			// method returns null when the failure came before the city was read.
			if (!(e instanceof ErrorLogger))
				ErrorLogger.createFatal(e);
		}
		return addr;
	}
	
}
