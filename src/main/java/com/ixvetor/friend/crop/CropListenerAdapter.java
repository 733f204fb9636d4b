/*
 * Implements every CropListener callback as a no-op, so subclasses override only what they need.
 */
package com.ixvetor.friend.crop;

public class CropListenerAdapter implements CropListener {


	@Override
	public void onCropStart() {
	}

	@Override
	public void onCropMove() {
	}

	@Override
	public void onCropEnd() {
	}

}
