/*
 * Displays a bitmap through an image matrix made of baseMatrix followed by suppMatrix, rebuilt
 * whenever the bitmap or the zoom changes. setRotatedBitmap waits for the first onLayout when the
 * view has no width yet. zoomTo touches only suppMatrix, so the fitted base stays put. The handler
 * and listener list serve helpers such as CropDialogHost.
 */
package com.ixvetor.friend.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可缩放的图片控件：baseMatrix 把（旋转后的）图片缩放居中到视图内，suppMatrix 叠加用户的缩放。
 */
public class ImageViewTouchBase extends ImageView {
	final Handler handler = new Handler();
	final Matrix baseMatrix = new Matrix();
	final Matrix suppMatrix = new Matrix();
	private final List<CropListener> listeners = new ArrayList<CropListener>();
	private Runnable onLayoutRunnable;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public void addListener(CropListener listener) {
		listeners.add(listener);
	}

	public void removeListener(CropListener listener) {
		listeners.remove(listener);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 布局前设置的图片在此时补上
		Runnable r = onLayoutRunnable;
		if (r != null) {
			// The field is cleared before the run, so a run that has to wait again can store a new
			// one without it being lost.
			onLayoutRunnable = null;
			r.run();
		}
	}

	public void setRotatedBitmap(RotatedBitmap bitmap, boolean resetBase) {
		if (getWidth() <= 0) {
			onLayoutRunnable = new BitmapSetRunnable(this, bitmap, resetBase);
			return;
		}
		setImageBitmap(bitmap.bitmap);
		if (resetBase) {
			// Fit scale: a 1000x500 image in a 500x500 view gives min(0.5, 1.0) = 0.5.
			float scale = Math.min(getWidth() / (float) bitmap.getRotatedWidth(), getHeight() / (float) bitmap.getRotatedHeight());
			baseMatrix.reset();
			// The bitmap's centre is moved to the origin before the rotate and scale, then moved
			// to the view centre, so rotation and scaling happen around the image centre.
			baseMatrix.postTranslate(-bitmap.bitmap.getWidth() / 2f, -bitmap.bitmap.getHeight() / 2f);
			baseMatrix.postRotate(bitmap.rotation);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
			suppMatrix.reset();
		}
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * scale 是相对 baseMatrix 的总缩放，以 (centerX, centerY) 为中心
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// delta turns the requested total into a step: with a current scale of 2 and a target of
		// 3, delta is 1.5.
		float delta = scale / values[Matrix.MSCALE_X];
		suppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getDisplayMatrix());
	}

	Matrix getDisplayMatrix() {
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(suppMatrix);
		return m;
	}
}
