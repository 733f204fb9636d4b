/*
 * Lists photo buckets for a picker, one row per bucket, showing the bucket's name, count and first
 * photo as cover. The row at selectedIndex shows a checkmark. Buckets with no photos still count
 * toward getCount but their rows are hidden.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.PhotoBucket;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;

import java.util.List;

public final class PhotoBucketAdapter extends AbstractListAdapter {
	private Context context;
	private List<PhotoBucket> buckets;
	private LayoutInflater inflater;
	/**
	 * Fixed at construction; changing the marked bucket needs a new adapter.
	 */
	private int selectedIndex;

	public PhotoBucketAdapter(Context context, List<PhotoBucket> buckets, int selectedIndex) {
		this.context = context;
		this.buckets = buckets;
		this.selectedIndex = selectedIndex;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return buckets.size();
	}

	@Override
	public final Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoBucketHolder holder;
		if (convertView == null) {
			holder = new PhotoBucketHolder();
			convertView = inflater.inflate(R.layout.fc_photo_bucket_item, null);
			holder.cover = (ImageView)convertView.findViewById(R.id.cover);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.countView = (TextView)convertView.findViewById(R.id.num);
			holder.checkMark = (ImageView)convertView.findViewById(R.id.checkmark);
			convertView.setTag(holder);
		} else {
			holder = (PhotoBucketHolder)convertView.getTag();
		}

		// Empty buckets are hidden with GONE but keep their position, so indexes still match the
		// bucket list.
		if (buckets.size() > 0 && buckets.get(position).getPhotoList().size() > 0) {
			convertView.setVisibility(View.VISIBLE);
			PhotoBucket bucket = buckets.get(position);
			holder.nameView.setText(bucket.getName());
			// The count comes from getNum, not from the size of the photo list.
			holder.countView.setText(String.format(context.getString(R.string.fc_photo_num2), bucket.getNum()));
			if (position == selectedIndex) {
				holder.checkMark.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the checkmark's space so rows line up.
				holder.checkMark.setVisibility(View.INVISIBLE);
			}

			// The cover is the first photo's path turned into a file URI; the size check above
			// ensures that photo exists.
			String coverUrl = PhotoManager.toFileUri(buckets.get(position).getPhotoList().get(0)
					.getImagePath());
			imageLoader.displayImage(coverUrl, holder.cover, fullImageOptions);
		} else {
			convertView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
