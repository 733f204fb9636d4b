/*
 * Serves as the image cache for Volley's ImageLoader, keyed by URL and bounded by the total bytes
 * of the cached bitmaps.
 */
package com.ixvetor.jszx.volley;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> implements
		ImageCache {
	public BitmapLruCache(final int sizeInCacheBytes) {
		super(sizeInCacheBytes);
	}

	public final Bitmap getBitmap(final String url) {
		return get(url);
	}

	public final void putBitmap(final String url, final Bitmap bitmap) {
		put(url, bitmap);
	}

	@Override
	protected final int sizeOf(final String url, final Bitmap bitmap) {
		// Bytes per row times the number of rows, so the constructor limit is in bytes; for
		// example, a 100x100 ARGB_8888 bitmap counts 400 × 100 = 40,000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
