/*
 * Shows local photos as thumbnails loaded from each photo's thumbnail path. A click opens the
 * photo view flow at that photo through PhotoThumbClickListener. That listener reads the
 * package-private photo list and activity to build its intent and to start the viewer for a
 * result.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.common.AppConstants;

import java.util.ArrayList;

public final class PhotoThumbAdapter extends AbstractListAdapter implements
        AppConstants {

    private LayoutInflater inflater;

    /**
     * Kept as an ArrayList because the listener sends it as a parcelable array list extra. It is
     * the caller's list, not a copy.
     */
    ArrayList<Photo> photos;

    Activity activity;

    public PhotoThumbAdapter(Activity activity, ArrayList<Photo> photos) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.photos = photos;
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
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {

        ThumbViewHolder viewHolder = null;
        // Rows are inflated from the browse item layout only when no recycled view is passed in;
        // the holder in the tag spares repeat lookups.
        if (convertView == null) {
            viewHolder = new ThumbViewHolder();
            convertView = inflater.inflate(R.layout.appsocial_browse_item,
                    null);
            viewHolder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.thumbnail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ThumbViewHolder) convertView.getTag();
        }

        imageLoader.displayImage(PhotoManager.toFileUri(photos.get(position).getThumbnailPath()), viewHolder.thumbnail, rgb565ExactOptions);
        // The listener is set again on each call, so a recycled cell always points at its current
        // position.
        viewHolder.thumbnail.setOnClickListener(new PhotoThumbClickListener(this, position));
        return convertView;
    }
}
