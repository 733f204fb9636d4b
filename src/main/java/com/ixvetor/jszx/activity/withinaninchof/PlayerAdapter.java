/*
 * Binds each player row of GolfScoringFragment. SimpleAdapter fills the mapped fields, and the
 * avatar is loaded from a URL built from the row's P_IMAGE. Each call attaches new listeners that
 * capture the row position: the card opens the record editor, and in team mode the group icon
 * switches groups.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;
import java.util.Map;

/**
 * 选手适配器
 */
final class PlayerAdapter extends SimpleAdapter {
	final GolfScoringFragment fragment;

	PlayerAdapter(GolfScoringFragment fragment, Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.grid_item, from, to);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ImageView pgoup = (ImageView) v.findViewById(R.id.p_goup);
		ImageView pimg = (ImageView) v.findViewById(R.id.p_imge);
		LinearLayout cardItem = (LinearLayout) v.findViewById(R.id.cardItem);
		// The avatar is read from MyApplication.mapList, not from the list given to the
		// constructor, so the two must be the same list (the fragment passes mapList).
		String avatar = (String) MyApplication.mapList.get(position).get("P_IMAGE");
		ImageOptions.imageLoader.displayImage(AppPrefs.buildPageUrl(fragment.getActivity(), avatar), pimg, ImageOptions.roundedOptions);
		if (this.fragment.teamMode) {// 组队
			pgoup.setOnClickListener(new ScoreToggleListener(this, position));
		}
		cardItem.setOnClickListener(new PlayerItemClickListener(this, position));
		return v;
	}
}
