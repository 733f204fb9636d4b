/*
 * Lists information categories, showing each one's name and a mark for new content. Rows are
 * recycled through an InfoTypeHolder kept as the view's tag, so child views are looked up only
 * when a row is first inflated.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.InfoType;

import java.util.List;

/**
 * 资讯分类适配器
 * 
 */
public final class InfoTypeAdapter extends BaseAdapter {
	/**
	 * The inflater
	 */
	private LayoutInflater inflater;

	/**
	 * The types
	 */
	private List<InfoType> types;

	/**
	 * The context
	 */
	private Context context;

	/**
	 * The Constructor.
	 * @param context The context
	 * @param types The types
	 */
	public InfoTypeAdapter(Context context,	List<InfoType> types) {
		this.context = context;
		this.types = types;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
	public int getCount() {
		return types.size();
	}

    @Override
	public Object getItem(int position) {
		return types.get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoTypeHolder holder = null;
		// A null convertView means a fresh row, which is inflated and gets its child views cached
		// in a holder tag. Otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new InfoTypeHolder();
			convertView = this.inflater.inflate(R.layout.information_type_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.information_type_name);
			holder.newMark = (ImageView) convertView.findViewById(R.id.information_new_mark);
			convertView.setTag(holder);
		} else {
			holder = (InfoTypeHolder) convertView.getTag();
		}

		InfoType infoType = types.get(position);
		holder.name.setText(infoType.getInfoTypeName());
		// Both branches set visibility, because a recycled row still has the mark state of the
		// category it showed before.
		if (infoType.isHasNewInfo()) {
			holder.newMark.setVisibility(View.VISIBLE);
		} else {
			holder.newMark.setVisibility(View.GONE);
		}

		return convertView;
	}
}
