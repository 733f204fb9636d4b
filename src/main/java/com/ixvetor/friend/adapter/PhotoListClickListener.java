/*
 * Opens the zoom photo viewer at the clicked position, passing the adapter's photoUrls, the index
 * as ChooseItem and the isLocal flag.
 */
package com.ixvetor.friend.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.activity.FriendZoomPhotoViewActivity;

final class PhotoListClickListener implements View.OnClickListener {
    private final int position;

    final PhotoListAdapter adapter;

    PhotoListClickListener(PhotoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                FriendZoomPhotoViewActivity.class);
        intent.putStringArrayListExtra("PhotoUrls", adapter.photoUrls);
        intent.putExtra("ChooseItem", position);
        intent.putExtra("isLocal", adapter.isLocal);
        // The viewer is started without a request code, so no result comes back to the caller.
        adapter.context.startActivity(intent);
    }
}
