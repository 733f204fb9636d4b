/*
 * A click opens the full-screen photo viewer on the member's large image.
 */
package com.ixvetor.friend.activity;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.widget.PhotoViewFlowActivity;

import java.util.ArrayList;

/**
 * 照片点击监听器：进入大图模式
 */
final class FriendCirclePhotoClickListener implements View.OnClickListener {
	
	final FriendCircleActivity activity;
	FriendCirclePhotoClickListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PhotoViewFlowActivity.class);
		ArrayList<String> photos = new ArrayList<String>();
		// The viewer receives a single-element list, so ChooseItem 0 selects that one photo as the
		// one shown.
		photos.add(activity.memberBigImg);
		intent.putStringArrayListExtra("PhotoUrls", photos);
		intent.putExtra("ChooseItem", 0);
		activity.startActivity(intent);
	}

}
