/*
 * Holds a view, a rotated bitmap and a reset flag so that a later call to setRotatedBitmap on that
 * view can be queued as a Runnable and applied when it runs.
 */
package com.ixvetor.friend.crop;

final class BitmapSetRunnable implements Runnable {
    final ImageViewTouchBase view;
    private final RotatedBitmap bitmapHolder;
    private final boolean resetBase;

    BitmapSetRunnable(final ImageViewTouchBase view, final RotatedBitmap bitmapHolder, final boolean resetBase) {
        this.view = view;
        this.bitmapHolder = bitmapHolder;
        this.resetBase = resetBase;
    }

    @Override
    public final void run() {
        this.view.setRotatedBitmap(this.bitmapHolder, this.resetBase);
    }
}
