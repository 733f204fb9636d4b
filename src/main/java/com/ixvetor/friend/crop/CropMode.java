/*
 * Lists the three modes CropOverlay can be in; None is its starting value.
 */
package com.ixvetor.friend.crop;

enum CropMode {
    None,
    Move,
    Grow
}
