/*
 * Caches a banner row's image view so a recycled row needs no findViewById.
 */
package com.ixvetor.jszx.adapter;

import android.widget.ImageView;

/**
 * 广告图holder
 * 
 */
final class BannerHolder {
	public ImageView image;
}
