/*
 * Hosts five tab fragments in one container and switches between them by hiding every fragment,
 * then showing the chosen one or adding it on first use. Each fragment is tagged "tab" plus its
 * index, so after a restore onCreate can pick up the instances the fragment manager recreated.
 * Checking the starting radio button triggers the group's MainTabCheckListener.
 */
package com.ixvetor.jszx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.myself.MyselfMainFragment;
import com.ixvetor.jszx.activity.information.InformationFragment;
import com.ixvetor.jszx.activity.reservation.ReservationMainFragment;
import com.ixvetor.jszx.activity.singup.SingupMainFragment;
import com.ixvetor.jszx.activity.sjlm.SjlmMainFragment;

/**
 * 主界面：预订、报名、商家联盟、资讯、我 五个标签，标签由 Intent 的 "tab" 指定
 */
public class MainTabFragmentActivity extends BaseNoTitleFragmentActivity {
	RadioButton reservationTab;
	RadioButton signupTab;
	RadioButton sjlmTab;
	RadioButton informationTab;
	RadioButton myselfTab;
	// 当前显示的标签
	int defaultTab = 0;
	private final Fragment[] tabFragments = new Fragment[5];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_activity);
		reservationTab = (RadioButton) findViewById(R.id.rb_main_reservation);
		signupTab = (RadioButton) findViewById(R.id.rb_main_signup);
		sjlmTab = (RadioButton) findViewById(R.id.rb_main_sjlm);
		informationTab = (RadioButton) findViewById(R.id.rb_main_information);
		myselfTab = (RadioButton) findViewById(R.id.rb_main_myself);
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rg_main_tab);
		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
		// The value is used as a child index of the radio group, so it has to match the order of
		// the group's buttons.
		defaultTab = getIntent().getIntExtra("tab", 0);
		if (savedInstanceState != null) {
			for (int i = 0; i < tabFragments.length; i++) {
				tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
			}
		}
		((RadioButton) tabGroup.getChildAt(defaultTab)).setChecked(true);
		ActivityStack.getInstance().addActivity(this);
	}

	/**
	 * 显示第 index 个标签的模块界面，其余隐藏
	 */
	final void showTab(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Every existing fragment is hidden first, including the target, which the else branch
		// shows again in the same transaction.
		for (Fragment fragment : tabFragments) {
			if (fragment != null) {
				ft.hide(fragment);
			}
		}
		// The first visit to tab 3 creates its fragment and adds it with the tag tab3; later
		// visits only show it.
		if (tabFragments[index] == null) {
			tabFragments[index] = newTabFragment(index);
			ft.add(R.id.main_tab_content, tabFragments[index], "tab" + index);
		} else {
			ft.show(tabFragments[index]);
		}
		ft.commit();
	}

	/**
	 * 各标签的模块主界面；模块接入前为空白页
	 */
	private Fragment newTabFragment(int index) {
		switch (index) {
		case 0:
			return new ReservationMainFragment();
		case 1:
			// 报名: 赛事列表
			return new SingupMainFragment();
		case 2:
			// 商家联盟: 商家类型和置顶商家
			return new SjlmMainFragment();
		case 3:
			// 资讯: 全部分类的资讯
			return InformationFragment.newInstance("");
		case 4:
			// 我：未登录时显示其中的登录表单，已登录时显示会员信息
			return new MyselfMainFragment();
		// Indices outside 0 to 4 get an empty placeholder fragment.
		default:
			return new Fragment();
		}
	}
}
