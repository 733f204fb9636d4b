/*
 * Opens the photo viewer on the coach's full list of image URLs, starting at the clicked image.
 */
package com.ixvetor.jszx.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixvetor.jszx.widget.PhotoViewFlowActivity;

final class PhotoClickListener implements View.OnClickListener {
	
	final CoachInfoActivity activity;
	private final ImageView imageView;

	PhotoClickListener(CoachInfoActivity activity,  ImageView view) { 
		this.activity = activity;
		imageView = view;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity,PhotoViewFlowActivity.class);
		intent.putStringArrayListExtra("PhotoUrls",activity.imageUrls);
		// The view's tag is the starting index; a tag that is not an Integer throws
		// ClassCastException.
		intent.putExtra("ChooseItem", (Integer) imageView.getTag());
		activity.startActivity(intent);
		
	}

}
