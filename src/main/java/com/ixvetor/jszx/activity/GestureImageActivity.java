/*
 * Shows one image from the url extra, resolved by AppPrefs.buildPageUrl and loaded with the
 * inherited imageLoader and fullImageOptions, and registers itself with ActivityStack.
 */
package com.ixvetor.jszx.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.util.AppPrefs;

/**
 * 图片详情
 */
public class GestureImageActivity extends BaseNoTitleActivity implements ImageOptions {
	private ImageView imageView;
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		ActivityStack.getInstance().addActivity(this);
		imageView = (ImageView) findViewById(R.id.imageView1);
		// Taps on the image go to a GestureCloseListener bound to this activity.
		imageView.setOnClickListener(new GestureCloseListener(this));
		url = getIntent().getStringExtra("url");
		imageLoader.displayImage(AppPrefs.buildPageUrl(this, url), imageView, fullImageOptions, null);
	}
}
