/*
 * Pull-to-refresh header that inflates a label, an arrow image and a progress bar into itself and
 * switches among three looks: pull text with the arrow, release text with the arrow flipped up,
 * and refreshing text with a spinner instead of the arrow. The stored labels reach the screen only
 * on the next showPullLabel, showReleaseLabel, showRefreshing or rotateArrowBack call.
 */
package com.ixvetor.jszx.activity.withinaninchof.pullToRefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.R;

public final class LoadingLayout extends FrameLayout {

	private final ImageView arrowImage;
	private final ProgressBar progressBar;
	private final TextView headerText;

	private final Animation rotateUp;
	private final Animation rotateDown;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;

	public LoadingLayout(Context context, int mode, String releaseLabel,
			String pullLabel, String refreshingLabel) {
		super(context);
		// With this as root the inflated children are attached to this FrameLayout and the call
		// returns it, so the lookups below search this view.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.pull_to_refresh_header, this);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header
				.findViewById(R.id.pull_to_refresh_progress);

		final Interpolator interpolator = new LinearInterpolator();
		// Both turns pivot on the arrow's centre and last 150 ms; fillAfter keeps the final angle,
		// so after rotateUp the arrow stays flipped until rotateDown or clearAnimation.
		rotateUp = new RotateAnimation(0, -180,Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(interpolator);
		rotateUp.setDuration(150);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF,0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(interpolator);
		rotateDown.setDuration(150);
		rotateDown.setFillAfter(true);
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		// Mode 2 gets the upward arrow; every other value gets the default indicator.
		switch (mode) {
		case 2:
			arrowImage.setImageResource(R.drawable.pull_arrow_up);
			break;
		default:
			arrowImage.setImageResource(R.drawable.indicator_arrow);
			break;
		}
	}

	public final void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public final void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public final void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public final void setTextColor(int color) {
		headerText.setTextColor(color);
	}

	public final void rotateArrowBack() {
		headerText.setText(pullLabel);
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateDown);
	}

	public final void showPullLabel() {
		headerText.setText(pullLabel);
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public final void showRefreshing() {
		headerText.setText(refreshingLabel);
		// Clearing the animation drops the kept rotation, so the arrow is unrotated when
		// showPullLabel next makes it visible.
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void showReleaseLabel() {
		headerText.setText(releaseLabel);
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateUp);
	}
}
