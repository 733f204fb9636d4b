/*
 * WebChromeClient that moves an HTML5 video into a container while it plays full screen.
 * onShowCustomView keeps the video view and its callback, hides the page view and adds the video
 * to the container; onHideCustomView undoes those steps and then tells the WebView the custom view
 * is gone.
 */
package com.ixvetor.jszx.videowebview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * 网页视频全屏播放：全屏时隐藏页面视图，把视频视图放进视频容器；退出全屏时还原
 */
public class VideoChromeClient extends WebChromeClient {
	private View nonVideoView;
	private ViewGroup videoView;
	private View customView;
	private CustomViewCallback customViewCallback;

	public VideoChromeClient(View nonVideoView, ViewGroup videoView) {
		this.nonVideoView = nonVideoView;
		this.videoView = videoView;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		customView = view;
		customViewCallback = callback;
		// INVISIBLE rather than GONE keeps the page view's space in the layout while the video
		// plays.
		nonVideoView.setVisibility(View.INVISIBLE);
		videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		videoView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHideCustomView() {
		// 没有全屏视频时什么也不做（页面关闭时也会调用）
		if (customView == null) {
			return;
		}
		videoView.removeView(customView);
		videoView.setVisibility(View.INVISIBLE);
		nonVideoView.setVisibility(View.VISIBLE);
		// customView is cleared before the callback runs, so a hide call that re-enters from
		// onCustomViewHidden returns early.
		customView = null;
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
		}
	}
}
