/*
 * Shows picker photos in a grid with checkboxes. Cell 0 is a fixed cell showing a default image
 * with no checkbox, while photos.get(0) still counts in getCount. Every other cell shows its
 * photo's thumbnail, mirrors its isSelected flag, and hands clicks to PhotoCheckListener. That
 * listener reads photos and selectionListener from this adapter.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;

import java.util.List;

public final class PhotoGridAdapter2 extends AbstractListAdapter {
	private Context context;
	List<Photo> photos;
	private LayoutInflater inflater;
	/**
	 * Asked whether another photo may be picked and told of changes; PhotoCheckListener reads it
	 * here.
	 */
	SelectionListener selectionListener;

	public PhotoGridAdapter2(Context context, List<Photo> photos, SelectionListener selectionListener) {
		this.context = context;
		this.photos = photos;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.selectionListener = selectionListener;
	}

	@Override
	public final int getCount() {
		return photos.size();
	}

	@Override
	public final Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoCheckHolder holder;
		if (convertView == null) {
			holder = new PhotoCheckHolder();
			convertView = inflater.inflate(R.layout.fc_photo_check_item, null);
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.photo_img);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.photo_check);

			convertView.setTag(holder);
		} else {
			holder = (PhotoCheckHolder)convertView.getTag();
		}
		// Cell 0 never gets a checkbox listener, so it cannot be selected.
		if (position == 0) {
			String defaultImageUri = PhotoManager.getDefaultImageUri();

			imageLoader.displayImage(defaultImageUri, holder.thumbnail, rgb565Options);
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			String thumbUrl = PhotoManager.toFileUri(photos.get(position).getThumbnailPath());
			imageLoader.displayImage(thumbUrl, holder.thumbnail, rgb565Options);
			// The checked state is reset from the Photo each bind, because a recycled cell keeps
			// the previous photo's state.
			if (photos.get(position).isSelected()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}

			// A new listener per bind ties the checkbox to this position and holder.
			holder.checkBox.setOnClickListener(new PhotoCheckListener(this, position, holder));
		}

		return convertView;
	}
}
