/*
 * Declares three no-argument callbacks for the start, move and end of cropping.
 */
package com.ixvetor.friend.crop;

public interface CropListener {
	void onCropStart();

	void onCropMove();

	void onCropEnd();
}
