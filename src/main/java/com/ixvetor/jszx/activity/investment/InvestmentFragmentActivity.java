/*
 * Sets up the investment screen. It registers itself on the shared activity stack and seeds
 * latestTypes with a fixed "latest" merchant entry. It then starts a background request whose
 * merchant types fill investTypes, with InvestmentMessageHandler receiving the result. Last, it
 * binds an InvestmentPagerAdapter to the view pager and tab indicator, and makes the title act as
 * a back button.
 */
package com.ixvetor.jszx.activity.investment;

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

public class InvestmentFragmentActivity extends BaseNoTitleFragmentActivity implements AppConstants {
	private TextView titleView;

	FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;

	List<TravelMerchantType> latestTypes = new ArrayList<TravelMerchantType>();
	List<TravelMerchantType> investTypes = new ArrayList<TravelMerchantType>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.investment_main);
		ActivityStack.getInstance().addActivity(this);

		TravelMerchantType travelMerchantType = new TravelMerchantType();
		travelMerchantType.setCompanyName("最近发布");
		travelMerchantType.setMerchantId("18");
		// Inserting at index 0 keeps this fixed entry ahead of anything added later.
		latestTypes.add(0, travelMerchantType);

		// No argument string is sent; the thread fills investTypes and reports the outcome through
		// the handler.
		new ServiceListThread<TravelMerchantType>(this, "MerchentService", "getInvestMerchantId", (String) null, new InvestmentMessageHandler(this, this), TravelMerchantType.class, investTypes).start();

		titleView = (TextView) findViewById(R.id.titleTextView);
		pagerAdapter = new InvestmentPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tabView);

		// The adapter must be set before the indicator is bound, because the indicator builds its
		// tabs from the pager's adapter.
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		titleView.setOnClickListener(new FinishClickListener(this));
	}
}
