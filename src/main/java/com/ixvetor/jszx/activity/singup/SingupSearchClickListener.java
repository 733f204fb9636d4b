/*
 * When the search control is tapped, passes the fragment's host activity and a fixed label to
 * com.a.a.f.a, and does nothing else.
 */
package com.ixvetor.jszx.activity.singup;

import android.view.View;

/**
 * 点击搜索时记录统计事件
 */
final class SingupSearchClickListener implements View.OnClickListener {
	
	final SingupMainFragment fragment;
	
	SingupSearchClickListener(SingupMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		com.a.a.f.a(fragment.getActivity(), "活动报名-活动搜索");	
	}
}
