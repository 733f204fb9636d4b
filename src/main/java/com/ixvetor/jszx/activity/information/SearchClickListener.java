/*
 * Logs an analytics event each time the search box is tapped; it does not touch the keyword or
 * start a query.
 */
package com.ixvetor.jszx.activity.information;

import android.view.View;
import android.view.View.OnClickListener;

import com.analytics.agent.Analytics;

final class SearchClickListener implements OnClickListener {
	final InformationFragment fragment;
	
	SearchClickListener(InformationFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(final View v) {
		Analytics.onEvent(fragment.getActivity(), "资讯中心-资讯搜索");
	}
}
