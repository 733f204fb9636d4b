/*
 * Shows information entries as cards with a title, sub content, start time and image, reusing rows
 * through an InformationCardHolder tag. It binds the same fields as InformationListAdapter, but
 * inflates the card layout and loads images with fullImageOptions. Image addresses come from
 * AppPrefs.buildPageUrl applied to each entry's image path.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

/**
 * 资讯Card适配器
 */
public final class InformationCardAdapter extends AbstractListAdapter {
	/**
	 * The inflater
	 */
	private LayoutInflater inflater;

	/**
	 * The informations
	 */
	private List<Information> informations;

	/**
	 * The context
	 */
	private Context context;

	/**
	 * The Constructor.
	 * 
	 * @param context
	 *            The context
	 * @param informations
	 *            The informations
	 */
	public InformationCardAdapter(Context context, List<Information> informations) {
		this.context = context;
		this.informations = informations;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
	public int getCount() {
		return informations.size();
	}

    @Override
	public Object getItem(int position) {
		return informations.get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InformationCardHolder holder = null;
		// Child views are looked up only when a row is first inflated; recycled rows take them
		// from the tag.
		if (convertView == null) {
			holder = new InformationCardHolder();
			convertView = this.inflater.inflate(R.layout.information_card_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.information_card_image);
			holder.title = (TextView) convertView.findViewById(R.id.card_title);
			holder.subContent = (TextView) convertView.findViewById(R.id.card_sub_content);
			holder.startTime = (TextView) convertView.findViewById(R.id.card_start_time);
			convertView.setTag(holder);
		} else {
			holder = (InformationCardHolder) convertView.getTag();
		}

		Information information = informations.get(position);

		// Applied again on every bind, not only when the row is inflated.
		AppHelper.setSingleLineEllipsis(holder.title);	//单行
		holder.title.setText(information.getInfoTitle());

		holder.subContent.setText(information.getSubContent());

        holder.startTime.setText(information.getInfoStartTime());

		// imageLoader and fullImageOptions are not declared here and come from
		// AbstractListAdapter. A load is started on every bind, for new and recycled rows alike.
		imageLoader.displayImage(AppPrefs.buildPageUrl(context, information.getInfoImage()),
				holder.image, fullImageOptions);

		return convertView;
	}
}
