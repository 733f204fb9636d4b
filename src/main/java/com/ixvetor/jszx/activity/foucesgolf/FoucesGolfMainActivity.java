/*
 * Shows one information tab per menu type in a ViewPager with a tab strip. Menus normally arrive
 * in the "TypeList" intent extra. When that list is empty, a ServiceListThread fetches them into
 * fetchedMenuTypes, and MainActivityHandler moves them into menuTypes on the main thread.
 * onPageSelected records the current tab. The search button uses that tab to open
 * DrivingrangeSearchActivity for the menu type shown on it.
 */
package com.ixvetor.jszx.activity.foucesgolf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.drivingrange.DrivingrangeSearchActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.network.ServiceListThread;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FoucesGolfMainActivity extends BaseNoTitleFragmentActivity
		implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AppConstants {
	FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	List<InfoMenuType> menuTypes = new ArrayList<InfoMenuType>();
	// 取到的菜单先放这里, 由 MainActivityHandler 在主线程加入 menuTypes
	List<InfoMenuType> fetchedMenuTypes = new ArrayList<InfoMenuType>();
	private TextView titleView;
	TabPageIndicator tabIndicator;
	private RelativeLayout searchLayout;
	/**
	 * Index of the selected tab. It starts at 0 and is changed only by onPageSelected.
	 */
	private int currentPage = 0;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_search:
			Intent intent = new Intent(this, DrivingrangeSearchActivity.class);
			// Search type 2 makes the search handler work on event results or module info results,
			// depending on the menu type's value.
			intent.putExtra("search", 2);
			// currentPage comes from onPageSelected. Search does nothing until menuTypes holds an
			// entry at that index.
			if (currentPage >= menuTypes.size()) {
				break;
			}
			intent.putExtra("InfoMenuType", menuTypes.get(currentPage));
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActivityStack.getInstance().addActivity(this);
		// This replaces the field's initial list. When the caller passes an empty list, the menus
		// are fetched below and then added to this same list object.
		menuTypes = getIntent().getParcelableArrayListExtra("TypeList");
		
		searchLayout = (RelativeLayout) findViewById(R.id.layout_search);
		titleView = (TextView) findViewById(R.id.txt_back);
		pagerAdapter = new MenuPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tabpage);

		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);

		// The menus are fetched only when the caller sent none, and the fetch runs on its own
		// thread.
		if (menuTypes.size() == 0) {
			// "1" is passed as the request parameter, and the results go into fetchedMenuTypes,
			// not straight into menuTypes.
			new ServiceListThread<InfoMenuType>(FoucesGolfMainActivity.this,
					"InformationcentreService", "getInfoModuleMenus", "1",
					new MainActivityHandler(FoucesGolfMainActivity.this,
							FoucesGolfMainActivity.this), InfoMenuType.class,
					fetchedMenuTypes).start();
		}

		titleView.setOnClickListener(new BackClickListener(this));
		searchLayout.setOnClickListener(this);
		// TabPageIndicator registers itself as the pager's page listener, so this activity
		// registers with the indicator to be told which page is selected.
		tabIndicator.setOnPageChangeListener(this);

	}

	public void onPageScrollStateChanged(int newState) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
		currentPage = position;
	}
}
