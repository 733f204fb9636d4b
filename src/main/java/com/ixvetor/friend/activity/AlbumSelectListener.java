/*
 * Handles a bucket choice from the album popup by pointing the owning activity at that bucket: it
 * stores the bucket key and popup position, retitles the header and rebuilds the grid's photo
 * list.
 */
package com.ixvetor.friend.activity;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.PhotoBucket;
import com.ixvetor.friend.widget.BucketSelectListener;

/**
 * 切换相册：网格改为显示所选相册的图片（第一格仍是拍照）
 */
final class AlbumSelectListener implements BucketSelectListener {
	final FriendChoosePhotoActivity activity;

	AlbumSelectListener(FriendChoosePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelected(String bucketName, int position) {
		PhotoBucket bucket = PhotoManager.buckets.get(bucketName);
		activity.bucketId = bucketName;
		activity.popupPosition = position;
		activity.bucketTitle.setText(bucket.getName());
		activity.photos.clear();
		// The camera entry is re-added first so that it stays at index 0 after the list is
		// cleared.
		activity.photos.add(activity.cameraPhoto);
		activity.photos.addAll(bucket.getPhotoList());
		activity.photoAdapter.notifyDataSetChanged();
	}
}
