/*
 * Base for the list adapters: it holds three display-option fields and one fade-in listener for
 * subclasses to hand to image loads.
 */
package com.ixvetor.jszx.adapter;

import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 列表Adapter的基类：提供图片加载器、显示选项和首次加载渐显的监听
 */
public abstract class AbstractListAdapter extends BaseAdapter implements ImageOptions {
	// 列表图片的显示选项
	protected DisplayImageOptions options = rgb565CachedOptions;
	/**
	 * All three option fields start as the same rgb565CachedOptions object from ImageOptions, and
	 * a subclass may reassign any one of them on its own.
	 */
	protected DisplayImageOptions displayOptions = rgb565CachedOptions;
	protected DisplayImageOptions imageOptions = rgb565CachedOptions;
	// 图片首次加载完成时渐显
	protected ImageLoadingListener loadingListener = new FadeInImageListener();
}
