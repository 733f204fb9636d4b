/*
 * Builds the home grid from two parallel arrays, opens the matching screen for a tapped item, and
 * opens search from the search field. The grid items are cached in an application-wide list, so
 * they are built only while that list is empty and are reused by later instances. onCreate also
 * records a home visit through MemberactionService, and StatisticsHandler receives the result.
 */
package com.ixvetor.jszx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixvetor.friend.activity.FriendCircleActivity;
import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.coach.CoachMainActivity;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.comm.SearchActivity;
import com.ixvetor.jszx.activity.drivingrange.DrivingrangeMainActivity;
import com.ixvetor.jszx.activity.foucesgolf.FoucesGolfMainActivity;
import com.ixvetor.jszx.activity.golftravel.GolftravelMainFragmentActivity;
import com.ixvetor.jszx.activity.investment.InvestmentFragmentActivity;
import com.ixvetor.jszx.activity.merchantalliance.MerchantAllianceMainActivity;
import com.ixvetor.jszx.activity.seckillshop.SeckillShopMainActivity;
import com.ixvetor.jszx.activity.withinaninchof.WithinAnInchOfMarkActivity;
import com.ixvetor.jszx.adapter.GridItemAdapter;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;

/**
 * 首页：广告轮播、模块宫格和商家搜索入口
 */
public class NewAppHomeActity extends BaseNoTitleFragmentActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	// 宫格模块名称，与 MODULE_SCREENS 一一对应
	static final int[] MODULE_NAMES = { R.string.home_order, R.string.home_event, R.string.home_sjlm,
			R.string.home_info, R.string.home_myself, R.string.home_coach, R.string.home_driving_range,
			R.string.within_an_inch_of, R.string.home_golf_sl, R.string.home_focus_golf, R.string.home_investment,
			R.string.home_seckill, R.string.home_lmsj, R.string.life_interaction };
	// 各模块打开的界面，前五个是主界面的五个标签
	static final Class<?>[] MODULE_SCREENS = { MainTabFragmentActivity.class, MainTabFragmentActivity.class,
			MainTabFragmentActivity.class, MainTabFragmentActivity.class, MainTabFragmentActivity.class,
			CoachMainActivity.class, DrivingrangeMainActivity.class, WithinAnInchOfMarkActivity.class,
			GolftravelMainFragmentActivity.class, FoucesGolfMainActivity.class, InvestmentFragmentActivity.class,
			SeckillShopMainActivity.class, MerchantAllianceMainActivity.class, FriendCircleActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_app_home);
		// Item i gets the name MODULE_NAMES[i] and the image images/home/module{i}.png, so item 5
		// uses module5.png.
		if (MyApplication.gridItems.isEmpty()) {
			for (int i = 0; i < MODULE_NAMES.length; i++) {
				GriviewItem item = new GriviewItem();
				item.setMerchantTypeName(getString(MODULE_NAMES[i]));
				item.setMerchantTypeImage("images/home/module" + i + ".png");
				MyApplication.gridItems.add(item);
			}
		}
		GridView gridView = (GridView) findViewById(R.id.gv_home_module);
		gridView.setAdapter(new GridItemAdapter(this, MyApplication.gridItems, -1));
		gridView.setOnItemClickListener(this);
		findViewById(R.id.tv_home_search).setOnClickListener(this);

		// 统计首页访问
		new ServiceRequestTask(this, "MemberactionService", "addMemberAction",
				"0#!#" + MiscUtil.getMemberId(this) + "#!#", new StatisticsHandler(this, this)).start();
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes MODULE_SCREENS directly, so both arrays must keep the same 14-entry
		// order; positions 0 to 4 all open MainTabFragmentActivity, and the position becomes its
		// tab index.
		Intent intent = new Intent(this, MODULE_SCREENS[position]);
		intent.putExtra("tab", position);
		// 关注高尔夫: 空的菜单列表让界面自己取菜单
		intent.putParcelableArrayListExtra("TypeList", new ArrayList<InfoMenuType>());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the search field registers this click listener in onCreate, so every click that
		// arrives here opens search.
		startActivity(new Intent(this, SearchActivity.class));
	}
}
