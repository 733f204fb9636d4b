/* Stand-in for ViewFlow's CircleFlowIndicator (org.taptwo.android.widget): one dot per page in a
 * row, the current page's dot filled white, the others grey. */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
	private final float radius;
	private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int current;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
		active.setColor(0xFFFFFFFF);
		inactive.setColor(0xFF999999);
	}

	public void setViewsCount(int count) {
		this.count = count;
		requestLayout();
		invalidate();
	}

	// The flow's page index; endless adapters map onto the dots by the remainder.
	void setCurrent(int position) {
		current = count > 0 ? position % count : 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (count * 4 * radius) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// dots 4 radii apart, the row centred in the view
		float left = (getWidth() - count * 4 * radius) / 2 + 2 * radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * 4 * radius, y, radius, i == current ? active : inactive);
		}
	}
}
