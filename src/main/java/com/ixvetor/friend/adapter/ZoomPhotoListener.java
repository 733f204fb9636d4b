/*
 * Opens FriendZoomPhotoViewActivity for one share's photos. Local shares pass their local image
 * paths; remote shares pass the share's big-photo list, read again from the adapter by position.
 * The intent also carries a start index of 0 and the isLocal flag.
 */
package com.ixvetor.friend.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.activity.FriendZoomPhotoViewActivity;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.Photo;

import java.util.ArrayList;

final class ZoomPhotoListener implements View.OnClickListener {
    final LifeShareAdapter owner;
    private final LifeShare share;
    private final int position;

    ZoomPhotoListener(LifeShareAdapter adapter, LifeShare share, int position) {
        this.owner = adapter;
        this.share = share;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, FriendZoomPhotoViewActivity.class);
        boolean isLocal = share.isLocal();
        ArrayList<String> list = new ArrayList<String>();
        // Local paths are gathered for every share but used only when the share is local.
        for (Photo p : share.getLocalImgs()) {
            list.add(p.getImagePath());
        }
        if (isLocal) {
            intent.putStringArrayListExtra("PhotoUrls", list);
        } else {
            // Remote photos come from the adapter's current entry at this position, not from the
            // captured share.
            intent.putStringArrayListExtra("PhotoUrls", owner.shares.get(position)
                    .tranToBigShowPhotoList());
        }
        // The viewer is always opened at the first photo.
        intent.putExtra("ChooseItem", 0);
        intent.putExtra("isLocal", isLocal);
        owner.context.startActivity(intent);
    }

}
