/*
 * Animates a zoom over 300 ms. Each run sets the view's scale about a fixed center, growing it
 * linearly by scaleStep for every elapsed millisecond since startTime, and posts itself to the
 * view's handler again until the duration has passed.
 */
package com.ixvetor.friend.crop;

final class ZoomRunnable implements Runnable {
    final ImageViewTouchBase view;
    private final float centerX;
    private final float centerY;
    private final float scaleStep;
    private final long startTime;
    private final float startScale;
    private final float duration;

    ZoomRunnable(final ImageViewTouchBase view, final long startTime, final float startScale, final float scaleStep, final float centerX, final float centerY) {
        this.view = view;
        this.duration = 300.0f;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleStep = scaleStep;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        // Clamping the elapsed time makes the last frame land exactly on startScale + 300 *
        // scaleStep. For example, a step of 0.002 starting from 1.0 ends at 1.6.
        final float t = Math.min(this.duration, System.currentTimeMillis() - this.startTime);
        this.view.zoomTo(this.startScale + this.scaleStep * t, this.centerX, this.centerY);
        // keep animating until the duration has elapsed
        if (t < this.duration) {
            this.view.handler.post(this);
        }
    }
}
