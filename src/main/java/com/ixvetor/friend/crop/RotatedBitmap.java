/*
 * Pairs a bitmap with a rotation in degrees and reports the bitmap's width and height after that
 * rotation, swapping them when the bitmap is turned by an odd number of quarter turns.
 */
package com.ixvetor.friend.crop;

import android.graphics.Bitmap;

public final class RotatedBitmap {
    Bitmap bitmap;
    int rotation;

    public RotatedBitmap() {
        this.rotation = 0;
    }
    
    public RotatedBitmap(Bitmap bitmap) {
    	this.rotation = 0;
    	this.bitmap = bitmap;
        this.rotation = 0;
    }
    
    private boolean isQuarterTurned() {
        // Integer division counts whole quarter turns. For 90 or 270 the count is 1 or 3, which is
        // odd, so the sides swap. For 180 it is 2 and for 45 it is 0, so they do not.
        final int rot = this.rotation / 90;
        return rot % 2 != 0;
    }
    
    public final int getRotatedHeight() {
        if (isQuarterTurned()) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public final int getRotatedWidth() {
        if (isQuarterTurned()) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }
}
