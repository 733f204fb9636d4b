/*
 * Draws A to Z and "#" down the view's full height and maps the touch position to a letter.
 * onTouchEvent turns the touch y into an index and notifies the listener and the hint text only
 * when that index changes; it clears the choice on release. onDraw paints the chosen letter blue
 * and the rest gray.
 */
package com.ixvetor.jszx.activity.withinaninchof.letterSort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母条：手指按到哪个字母就通知 SideLetterListener，并在提示框里显示该字母
 */
public class SideBar extends View {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private SideLetterListener letterListener;
	private TextView hintText;
	/**
	 * -1 means nothing is pressed, so no row is blue.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		// Set to 12 scaled pixels, so the size follows the user's font scale.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	/**
	 * 按下时显示所选字母的提示框
	 */
	public void setTextView(TextView hintText) {
		this.hintText = hintText;
	}

	public void setOnTouchingLetterChangedListener(SideLetterListener letterListener) {
		this.letterListener = letterListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// y is the text baseline at the bottom of row i. For example, with 27 rows of 20px,
			// "A" sits at y 20 and "#" at y 540.
			canvas.drawText(LETTERS[i], x, rowHeight * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (hintText != null) {
				hintText.setVisibility(View.INVISIBLE);
			}
		} else {
			// Example: with a height of 540, y 100 gives 100/540*27 = 5, the letter "F".
			int index = (int) (event.getY() / getHeight() * LETTERS.length);
			// Out-of-range indexes from touches outside the view are dropped, and staying on one
			// letter sends no repeated callback.
			if (index != chosen && index >= 0 && index < LETTERS.length) {
				chosen = index;
				if (letterListener != null) {
					letterListener.onLetterSelected(LETTERS[index]);
				}
				if (hintText != null) {
					hintText.setText(LETTERS[index]);
					hintText.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Consuming every event keeps the move and up events coming to this view.
		return true;
	}
}
