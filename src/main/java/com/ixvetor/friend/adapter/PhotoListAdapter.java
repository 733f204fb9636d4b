/*
 * Shows photo thumbnails that come either from local Photo objects or from remote paths turned
 * into URLs by AppPrefs.buildPageUrl. Which constructor runs decides the mode, and the mode is
 * kept in isLocal. Every accessor branches on that flag. Each thumbnail click opens the zoom
 * viewer at its position, passing photoUrls and the same flag.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public final class PhotoListAdapter extends AbstractListAdapter {

    /**
     * This is the list handed to the zoom viewer. Its entries must line up by index with the items
     * shown, since a click passes only the position.
     */
    ArrayList<String> photoUrls;

    private List<Photo> localPhotos;

    private LayoutInflater inflater;

    Context context;

    private List<String> remoteUrls;

    boolean isLocal;

    public PhotoListAdapter(Context context, ArrayList<Photo> photos) {
        super();
        this.context = context;
        isLocal = true;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localPhotos = photos;
        // In local mode the viewer gets each full image path, while the row itself shows the
        // thumbnail path.
        photoUrls = new ArrayList<String>();
        for (Photo photo : photos) {
            photoUrls.add(photo.getImagePath());
        }
    }

    public PhotoListAdapter(Context context, List<String> remoteUrls,
                            ArrayList<String> photoUrls) {
        this.context = context;
        isLocal = false;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.remoteUrls = remoteUrls;
        // Remote mode keeps the caller's photoUrls as given. Only remoteUrls drives the count and
        // the images shown.
        this.photoUrls = photoUrls;
    }

    @Override
    public final int getCount() {
        // The local constructor sets only localPhotos and the remote one sets only remoteUrls, so
        // the flag picks the list that was actually assigned.
        return isLocal ? this.localPhotos.size() : this.remoteUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return isLocal ? this.localPhotos.get(position) : this.remoteUrls
                .get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        ImageViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            convertView = this.inflater.inflate(R.layout.appsocial_browse_item,
                    null);
            viewHolder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.thumbnail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        // Local thumbnails load from file URIs with rgb565Options. Remote ones go through
        // buildPageUrl with rgb565CachedOptions.
        if (isLocal) {
            imageLoader.displayImage(PhotoManager.toFileUri(localPhotos.get(position).getThumbnailPath()), viewHolder.thumbnail, rgb565Options);
        } else {
            imageLoader.displayImage(AppPrefs.buildPageUrl(context, remoteUrls.get(position)), viewHolder.thumbnail, rgb565CachedOptions);
        }

        viewHolder.thumbnail.setOnClickListener(new PhotoListClickListener(this, position));

        return convertView;
    }
}
