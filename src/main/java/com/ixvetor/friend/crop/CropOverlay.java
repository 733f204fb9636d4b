/*
 * Holds the state of a crop selection over a view: float bounds, the matrix that maps them, the
 * rounded pixel rectangle derived from both, the current mode, and the paints and handle
 * drawables. updateCropRect rebuilds cropRect from cropBounds through displayMatrix, so it must be
 * called again after either of them changes. setMode calls invalidate on the view only when the
 * mode really changes.
 */
package com.ixvetor.friend.crop;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

final class CropOverlay {
    RectF imageRect;
    Matrix displayMatrix;
    float scale;
    RectF cropBounds;
    Rect cropRect;
    CropMode mode;
    boolean isDragging;
    boolean isFocused;
    boolean isLocked;
    Drawable cornerHandle;
    Drawable edgeHandle;
    Drawable moveHandle;
    final Paint borderPaint;
    final Paint handlePaint;
    final Paint shadePaint;
    View view;
    boolean isVisible;

    public CropOverlay(View view) {
        this.mode = CropMode.None;
        this.isDragging = false;
        this.isFocused = false;
        this.borderPaint = new Paint();
        this.handlePaint = new Paint();
        this.shadePaint = new Paint();
        this.view = view;
    }

    /**
     * Maps a copy so cropBounds keeps its float values. cropBounds and displayMatrix must both be
     * set before this runs. Each edge is rounded to the nearest integer, so 10.5 becomes 11 and
     * 10.4 becomes 10.
     */
    final Rect computeCropRect() {
        RectF f = new RectF(this.cropBounds.left, this.cropBounds.top, this.cropBounds.right, this.cropBounds.bottom);
        this.displayMatrix.mapRect(f);
        return new Rect(Math.round(f.left), Math.round(f.top), Math.round(f.right), Math.round(f.bottom));
    }

    public final void setMode(final CropMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            this.view.invalidate();
        }
    }

    public final void updateCropRect() {
        this.cropRect = this.computeCropRect();
    }
}
