/*
 * Shows a list of image paths in single-image rows, choosing local or server loading by the
 * friendMode flag set at construction.
 */
package com.ixvetor.jszx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.List;

public final class ImageListAdapter extends AbstractListAdapter {

	private Context context;
	private List<String> urls;
	private LayoutInflater inflater;
	
	/**
	 * Fixed at construction, so one adapter never mixes local and server images.
	 */
	private boolean friendMode;
	
	public ImageListAdapter(Context context, List<String> urls, boolean friendMode) {
		this.context = context;
		this.urls = urls;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.friendMode = friendMode;
	}

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ImageViewHolder();
			convertView = inflater.inflate(R.layout.item__image, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ImageViewHolder) convertView.getTag();
		}
		// In friend mode, PhotoManager turns the path into a file URI, loaded with rgb565Options.
		// Otherwise it is a server path, expanded by AppPrefs.buildPageUrl and loaded with
		// fullImageOptions.
		if(friendMode){
			imageLoader.displayImage(PhotoManager.toFileUri(urls.get(position)), viewHolder.image, rgb565Options);
		}else{
			imageLoader.displayImage(AppPrefs.buildPageUrl(context, urls.get(position)), viewHolder.image, fullImageOptions);
		}
		return convertView;
	}

}
