/*
 * Binds Venues records to rows with image, name, address, a detail line of three counts, and a
 * starting price. The labels come from string resources on the adapter's context. The image path
 * is expanded to a full server URL before loading through the inherited imageLoader.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Venues;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

public final class VenuesAdapter2 extends AbstractListAdapter {

	private Context context;
	private List<Venues> venues;
	
	private LayoutInflater inflater;
	
	public VenuesAdapter2(Context context, List<Venues> venues) {
		this.context = context;
		this.venues = venues;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return venues.size();
	}

	@Override
	public final Object getItem(int position) {
		return venues.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		VenuesViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new VenuesViewHolder();
			convertView = inflater.inflate(R.layout.item__venues, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_venues_image);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_venues_name);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			viewHolder.detailText = (TextView) convertView.findViewById(R.id.tv_detail);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.extraText = (TextView) convertView.findViewById(R.id.tv_extra);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VenuesViewHolder) convertView.getTag();
		}
		Venues venue = venues.get(position);
		
		// Reapplied on each bind since the holder may be recycled; keeps name and address on one
		// line.
		AppHelper.setSingleLineEllipsis(viewHolder.nameText);
		AppHelper.setSingleLineEllipsis(viewHolder.addressText);
		
		viewHolder.nameText.setText(venue.getVenuesName());
		viewHolder.addressText.setText(venue.getVenuesAddress());
		
		// Each count is followed by its label, and four spaces separate the groups: hole 18, bar 2
		// and codeNum 3 give "18", label, spaces, "2", label, spaces, "3", label.
		StringBuffer sb = new StringBuffer();
		sb.append(venue.getHole()).append(context.getString(R.string.venues_extra_hole)).append("    ")
		  .append(venue.getBar()).append(context.getString(R.string.venues_extra_bar)).append("    ")
		  .append(venue.getCodeNum()).append(context.getString(R.string.venues_extra_codeNum));
		viewHolder.detailText.setText(sb);
		
		// Visibility is set on every bind so recycled rows match: the price is always shown and
		// the extra text always hidden.
		viewHolder.priceText.setVisibility(View.VISIBLE);
		// The minimum price is inserted as the argument of the price_start format string.
		viewHolder.priceText.setText(context.getString(R.string.price_start, venue.getMinPrice()));
		viewHolder.extraText.setVisibility(View.GONE);
		imageLoader.displayImage(AppPrefs.buildPageUrl(context, venue.getVenuesImage()), viewHolder.image, cachedImageOptions);
		return convertView;
	}

}
