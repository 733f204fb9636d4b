/*
 * Opens the photo view flow at the clicked local photo, sending type 0, the adapter's full Photo
 * list and the chosen index.
 */
package com.ixvetor.friend.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvetor.friend.activity.FriendPhotoViewFlowActivity;

final class PhotoThumbClickListener implements View.OnClickListener {
    private final int position;

    final PhotoThumbAdapter adapter;

    PhotoThumbClickListener(PhotoThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                FriendPhotoViewFlowActivity.class);
        intent.putExtra("type", 0);
        intent.putParcelableArrayListExtra("PhotoList", adapter.photos);
        intent.putExtra("ChooseItem", position);
        // Request code 9 sends the viewer's result back to the adapter's activity through
        // onActivityResult.
        adapter.activity.startActivityForResult(intent,
                9);
    }
}
