/*
 * Maps the checked radio button in the main tab group to a tab index from 0 to 4, shows that tab
 * and records the index as defaultTab.
 */
package com.ixvetor.jszx.activity;

import android.widget.RadioGroup;

final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainTabFragmentActivity outerActivity;
	
	MainTabCheckListener(final MainTabFragmentActivity activity) {
		outerActivity = activity;
	}

	@Override
	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// The ids are compared in this order. A checkedId that matches no tab, such as -1 when the
		// group is cleared, changes nothing.
		if(outerActivity.reservationTab.getId()==checkedId){
			outerActivity.showTab(0);
			outerActivity.defaultTab = 0;
		}
		else if(outerActivity.signupTab.getId()==checkedId){
			outerActivity.showTab(1);
			outerActivity.defaultTab = 1;
		}
		else if(outerActivity.sjlmTab.getId()==checkedId){
			outerActivity.showTab(2);
			outerActivity.defaultTab = 2;
		}
		else if(outerActivity.informationTab.getId()==checkedId){
			outerActivity.showTab(3);
			outerActivity.defaultTab = 3;
		}
		else if(outerActivity.myselfTab.getId()==checkedId){
			outerActivity.showTab(4);
			outerActivity.defaultTab = 4;
		}

	}

}
