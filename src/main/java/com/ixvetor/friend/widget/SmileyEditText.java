/*
 * An EditText with an icon at its right edge that swaps the soft keyboard for a panel controlled
 * through PanelListener. The icon is the right compound drawable from the attributes, or
 * input_face if none is set, shown at its intrinsic size. When the finger lifts over the icon, the
 * panel and keyboard trade places. A lift elsewhere closes an open panel and brings the keyboard
 * back before normal EditText handling runs.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.LogConfig;

public class SmileyEditText extends EditText {

	private Drawable clearIcon;
	private PanelListener panelListener;
	private Context context;

	public SmileyEditText(Context context) {
		this(context, null);
	}

	public SmileyEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public SmileyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.input_face);
		}
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int first = getSelectionStart();
		new StringBuilder(String.valueOf(first)).append("----first").toString();
		LogConfig.log();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (getCompoundDrawables()[2] != null) {
				// The icon occupies the strip between the width minus the total right padding and
				// the width minus the plain right padding. With width 400, right padding 10 and a
				// 40-pixel icon with no drawable padding, x must lie between 350 and 390.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < (getWidth() - getPaddingRight()));
				if (touchable) {
					if (panelListener != null) {
						if (panelListener.isPanelShowing()) {
							panelListener.hidePanel();
							imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
						} else {
							imm.hideSoftInputFromWindow(getWindowToken(), 0);
							panelListener.showPanel();
						}
					}
					// Returning true consumes the touch and skips EditText's own touch handling,
					// even when no panelListener is set.
					return true;
				} else if (panelListener != null) {
					if (panelListener.isPanelShowing()) {
						panelListener.hidePanel();
						imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	public void setSmileyListener(PanelListener panelListener) {
		this.panelListener = panelListener;
	}
}
