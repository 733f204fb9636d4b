/*
 * Shows information entries as list rows with an image, a single-line title, sub content and start
 * time. Row views are found once at inflation and cached in an InformationListHolder stored as the
 * view's tag. Each call then rebinds them from the entry at that position. Apart from layout and
 * ids, it differs from InformationCardAdapter only in loading images with cachedImageOptions.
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
 * 资讯List适配器
 */
public final class InformationListAdapter extends AbstractListAdapter {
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
	public InformationListAdapter(Context context, List<Information> informations) {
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
		InformationListHolder holder = null;
		// With no view to recycle, information_list_item is inflated and its holder stored; a
		// recycled view already carries one.
		if (convertView == null) {
			holder = new InformationListHolder();
			convertView = this.inflater.inflate(R.layout.information_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.information_image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subContent = (TextView) convertView.findViewById(R.id.sub_content);
			holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
			convertView.setTag(holder);
		} else {
			holder = (InformationListHolder) convertView.getTag();
		}

		Information information = informations.get(position);

		// Called on each bind, so every title is set to one line with an ellipsis whether the row
		// is new or recycled.
		AppHelper.setSingleLineEllipsis(holder.title);	//单行
		holder.title.setText(information.getInfoTitle());

		holder.subContent.setText(information.getSubContent());

        holder.startTime.setText(information.getInfoStartTime());

		// imageLoader and cachedImageOptions are inherited from AbstractListAdapter. The URL is
		// built from the entry's image path by AppPrefs.buildPageUrl.
		imageLoader.displayImage(AppPrefs.buildPageUrl(context, information.getInfoImage()),
				holder.image, cachedImageOptions);

		return convertView;
	}
}
