/*
 * Adapts a merchant list in which each row shows the merchant's name, address, telephone and big
 * image, with no click handling. Each row's holder is created once and kept in the view's tag, and
 * all three texts are set again on every call, so recycled rows show the current merchant's data.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

/**
 * 商家信息适配器
 *
 */
public final class MerchantListAdapter extends AbstractListAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<GriviewItem> items;

	public MerchantListAdapter(Context context, List<GriviewItem> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantListViewHolder holder;
		if (convertView == null) {
			holder = new MerchantListViewHolder();
			convertView = inflater.inflate(R.layout.item_list_merchant_info, null);
			holder.image = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.addressView = (TextView) convertView.findViewById(R.id.addressView);
			holder.telephoneView = (TextView) convertView.findViewById(R.id.telephoneView);
			convertView.setTag(holder);
		} else {
			holder = (MerchantListViewHolder) convertView.getTag();
		}

		final GriviewItem item = items.get(position);
		holder.nameView.setText(item.getCompanyName());
		// Address and telephone follow label prefixes from string resources; because this is Java
		// string concatenation, a null value would appear as "null".
		holder.addressView.setText(context.getString(R.string.address) + item.getCompanyAddress());
		holder.telephoneView.setText(context.getString(R.string.servies_person) + item.getCompanyTelephone());
		// The URL is built from the item's bigImage path and loaded with cachedImageOptions, while
		// the grid adapter uses smallImage with fullImageOptions.
		imageLoader.displayImage(AppPrefs.buildPageUrl(context, item.getBigImage()), holder.image,
				cachedImageOptions);
		return convertView;
	}
}
