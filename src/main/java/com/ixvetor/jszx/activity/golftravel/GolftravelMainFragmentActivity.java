/*
 * Sets up the travel screen: a ViewPager of fragments with a tab indicator, a back button, and two
 * fixed merchant types in recentTypes. At the same time, a ServiceListThread asks MerchentService
 * for travel merchant ids, with merchantTypes as its result list and GolftravelMessageHandler
 * receiving the outcome. The activity is added to ActivityStack when it is created.
 */
package com.ixvetor.jszx.activity.golftravel;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.TravelMerchantType;
import com.ixvetor.jszx.network.ServiceListThread;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 高球界的Activity
 */
public class GolftravelMainFragmentActivity extends
		BaseNoTitleFragmentActivity implements AppConstants {

	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	FragmentPagerAdapter pagerAdapter;
	private TextView publishButton;
	/**
	 * Holds two fixed entries built in onCreate: index 0 is "最近发布" with merchant id "16", and
	 * index 1 is "商旅报名" with an empty merchant id.
	 */
	List<TravelMerchantType> recentTypes = new ArrayList<TravelMerchantType>();
	/**
	 * Passed as the result list of the getTravelMerchantId call started in onCreate.
	 */
	List<TravelMerchantType> merchantTypes = new ArrayList<TravelMerchantType>();
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golftravel_main);
		ActivityStack.getInstance().addActivity(this);
		TravelMerchantType travelMerchantType = new TravelMerchantType();
		travelMerchantType.setCompanyName("最近发布");
		travelMerchantType.setMerchantId("16");
		recentTypes.add(0, travelMerchantType);
		travelMerchantType = new TravelMerchantType();
		travelMerchantType.setCompanyName("商旅报名");
		travelMerchantType.setMerchantId("");
		recentTypes.add(1, travelMerchantType);
		// Sent with a null parameter string.
		new ServiceListThread(this, "MerchentService", "getTravelMerchantId", (String) null,
				new GolftravelMessageHandler(this,this),
				TravelMerchantType.class, merchantTypes).start();
		publishButton = (TextView) findViewById(R.id.back_btn);
		
		pagerAdapter = new GolftravelPagerAdapter(this,getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.demo_pager);
		
		tabIndicator = (TabPageIndicator) findViewById(R.id.demo_indicator);
		
		// The pager gets its adapter before the indicator is bound, because
		// TabPageIndicator.setViewPager rejects a pager that has no adapter.
		viewPager.setAdapter(pagerAdapter);
		
		tabIndicator.setViewPager(viewPager);
		
		// The listener receives this activity.
		publishButton.setOnClickListener(new BackClickListener(this));
		
	}



}
