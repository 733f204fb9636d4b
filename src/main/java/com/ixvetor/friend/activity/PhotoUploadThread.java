/*
 * Runs on a background thread to start publishing a life share by uploading its local photos.
 * run() collects each photo's image path in list order. It passes them to HttpHelper.uploadImages
 * with the upload URL from AppPrefs and the LifeShareUploadHandler built in the constructor, which
 * carries on with the publish once the upload reports back.
 */
package com.ixvetor.friend.activity;

import android.content.Context;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public final class PhotoUploadThread extends Thread {
	
	private Context context;
	
	private LifeShare lifeShare;
	
	private LifeShareUploadHandler uploadHandler;

	final FriendCircleActivity activity;
	
	
	PhotoUploadThread(FriendCircleActivity activity, Context context, LifeShare lifeShare) {
		this.activity = activity;
		this.uploadHandler = new LifeShareUploadHandler(activity, activity, lifeShare);
		this.context = context;
		this.lifeShare = lifeShare;
	}

	PhotoUploadThread(FriendCircleActivity activity, Context context, LifeShare lifeShare, byte unused) {
		this(activity, context, lifeShare);
	}
	
	@Override
	public void run() {
		List<String> paths = new ArrayList<String>();
		// getLocalImgs is iterated directly, so it must not be null. An empty list still leads to
		// an uploadImages call with no paths.
		List<Photo> photos = lifeShare.getLocalImgs();
		
		for (Photo photo : photos) {
			paths.add(photo.getImagePath());
		}
		HttpHelper.uploadImages(context, AppPrefs.getUploadImageUrl(activity), paths, "5", uploadHandler);
	}
	
	
	
}
