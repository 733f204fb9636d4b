/*
 * Holds the image loader singleton and a set of display presets for Universal Image Loader, each
 * built once when the interface is first used and reused by every caller. The presets differ in
 * placeholder drawables for loading, empty URI and failure, in memory and disk caching, in bitmap
 * format, in decode scaling and in how the bitmap is drawn.
 */
package com.ixvetor.jszx.common;

import android.graphics.Bitmap;

import com.ixvetor.jszx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public interface ImageOptions {
	/**
	 * The library's process-wide loader; it must be initialised with a configuration before any
	 * display call.
	 */
	ImageLoader imageLoader=ImageLoader.getInstance();
	// config image display options
	DisplayImageOptions fullImageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.full_default)
					.showImageForEmptyUri(R.drawable.full_default)
					.showImageOnFail(R.drawable.full_default)
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.displayer(new SimpleBitmapDisplayer())// default
					.build();
	/**
	 * Memory cache only, with the library's default scaling, bitmap format and displayer.
	 */
	DisplayImageOptions cachedImageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.full_default)
					.showImageForEmptyUri(R.drawable.full_default)
					.showImageOnFail(R.drawable.full_default)
					.cacheInMemory(true)
					.build();
	/**
	 * RGB_565 uses two bytes per pixel instead of ARGB_8888's four, halving decoded size but
	 * dropping alpha; this preset caches in memory and on disk.
	 */
	DisplayImageOptions rgb565CachedOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.full_default)
					.showImageForEmptyUri(R.drawable.full_default)
					.showImageOnFail(R.drawable.full_default)
					.bitmapConfig(Bitmap.Config.RGB_565)//图片质量 RGB_565 图片质量 ARGB_8888
					.cacheInMemory(true)
					.cacheOnDisc(true)// 缓存
					.displayer(new SimpleBitmapDisplayer())// default
					.build();
	/**
	 * Same as rgb565CachedOptions without the disk cache.
	 */
	DisplayImageOptions rgb565Options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.full_default)
			.showImageForEmptyUri(R.drawable.full_default)
			.showImageOnFail(R.drawable.full_default)
			.bitmapConfig(Bitmap.Config.RGB_565)//图片质量 RGB_565 图片质量 ARGB_8888
			.cacheInMemory(true)
			.displayer(new SimpleBitmapDisplayer())// default
			.build();
	/**
	 * Without a loading placeholder the view keeps its previous content until the bitmap arrives;
	 * memory cache only.
	 */
	DisplayImageOptions rgb565NoScaleOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.full_default)
			.showImageOnFail(R.drawable.full_default)
			.bitmapConfig(Bitmap.Config.RGB_565)//图片质量 RGB_565 图片质量 ARGB_8888 
			.cacheInMemory(true)
			.displayer(new SimpleBitmapDisplayer())// default
			.build();
	/**
	 * Decodes down to the view's exact size in RGB_565 and caches nothing, so each display decodes
	 * from the source again.
	 */
	DisplayImageOptions rgb565ExactOptions = new DisplayImageOptions.Builder()
																	.showImageOnLoading(R.drawable.full_default)
																	.showImageForEmptyUri(R.drawable.full_default)
																	.showImageOnFail(R.drawable.full_default)
																	.bitmapConfig(Bitmap.Config.RGB_565)//图片质量 RGB_565 图片质量  ARGB_8888
																	.imageScaleType(ImageScaleType.EXACTLY)
																	.displayer(new SimpleBitmapDisplayer())// default
																	.build();
	/**
	 * EXACTLY_STRETCHED also scales small images up to fill the view, and corners are rounded with
	 * a 60 px radius; nothing is cached.
	 */
	DisplayImageOptions roundedOptions = new DisplayImageOptions.Builder()
															.showImageOnLoading(R.drawable.big_default)
															.showImageForEmptyUri(R.drawable.big_default)
															.showImageOnFail(R.drawable.big_default)
															.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
														     .displayer(new RoundedBitmapDisplayer(60))
															.build();//显示圆角
	/**
	 * One drawable while loading, another for an empty URI or a failed load; stretched to fit and
	 * cached in memory and on disk.
	 */
	DisplayImageOptions stretchedOptions = new DisplayImageOptions.Builder()
															.showImageOnLoading(R.drawable.bpeople_default)
															.showImageForEmptyUri(R.drawable.border)
															.showImageOnFail(R.drawable.border)
															.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
														    .cacheInMemory(true)
														    .cacheOnDisc(true)
														    .displayer(new SimpleBitmapDisplayer())
															.build();
	/**
	 * Exact-size decode with the img_default placeholder in all three cases, cached in memory
	 * only.
	 */
	DisplayImageOptions exactCachedOptions = new DisplayImageOptions.Builder()
																	.showImageOnLoading(R.drawable.img_default)
																	.showImageForEmptyUri(R.drawable.img_default)
																	.showImageOnFail(R.drawable.img_default)
																	.imageScaleType(ImageScaleType.EXACTLY)
																	.cacheInMemory(true)
																	.displayer(new SimpleBitmapDisplayer())
																	.build();
	  /**
	   * No loading placeholder and no caching; an empty URI or a failure shows full_default.
	   */
	  DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
	                                                              .showImageForEmptyUri(R.drawable.full_default)
	                                                              .showImageOnFail(R.drawable.full_default)
	                                                              .imageScaleType(ImageScaleType.EXACTLY)
	                                                              .displayer(new SimpleBitmapDisplayer()).build();
	  /**
	   * considerExifParams rotates by the photo's EXIF orientation, and resetViewBeforeLoading
	   * blanks the view first so a reused view does not keep its old image while this one loads.
	   */
	  DisplayImageOptions fadeRoundedOptions= new DisplayImageOptions.Builder()
      		.showImageOnLoading(R.drawable.full_default)
      		.showImageForEmptyUri(R.drawable.full_default)
      		.showImageOnFail(R.drawable.full_default)// resource or drawable
      		.cacheInMemory(true)
      		.cacheOnDisc(true)// 缓存
      		.considerExifParams(true)// 设置图片可以旋转
      		.resetViewBeforeLoading(true)
      		.displayer(new RoundedBitmapDisplayer(20))
      		.displayer(new FadeInBitmapDisplayer(100))
      		.build()// 构建完成
;
}
