/*
 * Hosts the information section's tabbed pager. onCreate sets a title-less layout, attaches an
 * InfoPagerAdapter to the view pager, and starts a list request for all information types, passing
 * travelInfoTypes as its list and InfoTypeTabsHandler as the receiver. The back button finishes
 * the activity, and the activity adds itself to ActivityStack.
 */
package com.ixvetor.jszx.activity.information;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoType;
import com.ixvetor.jszx.network.ServiceListThread;

import java.util.ArrayList;
import java.util.List;

public class InformationMainFragmentActivity extends
		BaseNoTitleFragmentActivity implements View.OnClickListener,AppConstants {
	private TextView backButton;

	// centres the tab indicator image inside the first of tabCount tabs
	void resetIndicatorPosition(int tabCount) {
		indicatorView = (ImageView) findViewById(R.id.info_tab_indicator);
		indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.information_tab_cursor).getWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// With a 1080-pixel screen, 4 tabs and a 90-pixel cursor, the margin is (270 - 90) / 2 =
		// 90, the offset that centres the cursor in the first tab; tabCount must not be 0.
		indicatorMargin = (metrics.widthPixels / tabCount - indicatorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorMargin, 0.0F);
		indicatorView.setImageMatrix(matrix);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.BackButton){
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, because Android requires feature
		// requests to come before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_information_main);
		
		backButton	= (TextView) findViewById(R.id.BackButton);
		tabContainer= (LinearLayout) findViewById(R.id.TabContainer);
		viewPager	= (ViewPager) findViewById(R.id.ViewPager);
		
		pagerAdapter = new InfoPagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		backButton.setOnClickListener(this);
		
		new ServiceListThread<InfoType>(InformationMainFragmentActivity.this,
				"BaseInfoService",
				"getAllInformationType",
				(String) null,
				new InfoTypeTabsHandler(this,this),
				InfoType.class, travelInfoTypes)
				.start();
		
		ActivityStack.getInstance().addActivity(this);
	}

	private InfoPagerAdapter pagerAdapter;
	LinearLayout tabContainer ;
	ViewPager viewPager ;
	ImageView indicatorView;
	int indicatorWidth;
	List<InfoType> infoTypes = new ArrayList<InfoType>();
	List<InfoType> travelInfoTypes = new ArrayList<InfoType>();
	/**
	 * Horizontal offset computed by resetIndicatorPosition; it stays 0 until that method runs.
	 */
	int indicatorMargin = 0;
	int currentIndex = 0;
}
