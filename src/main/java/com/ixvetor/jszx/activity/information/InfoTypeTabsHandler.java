/*
 * Handles the reply to the info-type request. On success it copies travelInfoTypes into infoTypes,
 * builds one clickable tab per type, wires the indicator animation to the pager and refreshes the
 * pager. It then opens the page matching any requested sort; other result codes are ignored here.
 */
package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.InfoType;
import com.ixvetor.jszx.network.ResultHandler;

final class InfoTypeTabsHandler extends ResultHandler {
	final InformationMainFragmentActivity activity;

	public InfoTypeTabsHandler(final InformationMainFragmentActivity activity, Activity activity2) {
		super(activity2);
		this.activity = activity;
	}

	public final void handleMessage(final android.os.Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				activity.infoTypes.clear();
				activity.infoTypes.addAll(activity.travelInfoTypes);
				// generateTabs
				for (int i = 0; i < activity.infoTypes.size(); i++) {
					final InfoType infoType = (InfoType) activity.infoTypes.get(i);
					final TextView tv = new TextView(activity);
					tv.setText(infoType.getInfoTypeName());
					tv.setPadding(0, 20, 0, 20);
					tv.setGravity(Gravity.CENTER);
					// Each tab gets layout weight 1, so the tabs share the container's space
					// equally.
					final LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT, 1);
					tv.setLayoutParams(tlp);
					// The tab index matches the pager page index, since both follow the order of
					// infoTypes.
					tv.setOnClickListener(new TabClickListener(activity, i));
					activity.tabContainer.addView(tv);
				}
				activity.resetIndicatorPosition(activity.infoTypes.size());
				// Created after resetIndicatorPosition, because TabPageChangeListener reads
				// indicatorMargin and indicatorWidth once, in its constructor.
				activity.viewPager.setOnPageChangeListener(new TabPageChangeListener(activity));
				// Notifying the adapter makes getCount return the new size before a page is
				// selected below; if several ids match the SortId extra the last one wins, and
				// with no match the pager stays where it is.
				activity.viewPager.getAdapter().notifyDataSetChanged();
				// 从 InformationSortActivity 进入时显示选中的分类
				for (int i = 0; i < activity.infoTypes.size(); i++)
					if (activity.infoTypes.get(i).getInfoTypeId().equals(activity.getIntent().getStringExtra("SortId")))
						activity.viewPager.setCurrentItem(i);
				break;
			default:
				break;
		}
	}
}
