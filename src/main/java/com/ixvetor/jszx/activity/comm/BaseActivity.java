/*
 * Base screen with a shared title bar. onCreate inflates a_base, finds the back, confirm and right
 * buttons, the title text and the content and button containers, sets back to finish, and
 * registers the activity with ActivityStack. Subclasses then call addContentLayout to put their
 * own layout into the container and use the setters to adjust the bar. Each setter dereferences a
 * view found in onCreate, so none may be called before super.onCreate.
 */
package com.ixvetor.jszx.activity.comm;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

@SuppressLint("NewApi")
public class BaseActivity extends BaseNoTitleActivity {

	private View contentView;
	private LinearLayout contentContainer;
	public TextView backButton;
	private TextView titleView;
	private TextView confirmButton;
	private TextView rightButton;
	private LinearLayout bottomButton;

	/**
	 * Built at field initialization around this activity, set on the back button in onCreate, and
	 * replaceable through setBackClickListener.
	 */
	private View.OnClickListener backClickListener = new FinishClickListener(
			this);

	public final void setRightBackground(Drawable res) {
		rightButton.setBackground(res);
	}

	/**
	 * One listener serves the confirm, right and bottom views, so it has to branch on the clicked
	 * view's id. A null listener leaves the current listeners in place.
	 */
	protected final void setButtonsClickListener(View.OnClickListener listener) {
		if (listener == null) {
			return;
		}
		confirmButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
		bottomButton.setOnClickListener(listener);
	}

	protected final void setTitle2(String title) {
		titleView.setText(title);
	}

	protected final void setConfirmEnabled(boolean enabled) {
		confirmButton.setEnabled(enabled);
	}

	protected final void setBackClickListener(View.OnClickListener listener) {
		// Null is ignored, so this method cannot remove the default finish behaviour from the back
		// button.
		if (listener == null) {
			return;
		}
		backButton.setOnClickListener(listener);
	}

	public final void setRightText(String str) {
		rightButton.setText(str);
	}

	// Hide the soft keyboard when a touch lands outside the focused view.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The check runs only on ACTION_DOWN, so it happens once per gesture. The event is then
		// dispatched normally either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (AppHelper.isTouchOutside(v, ev)) {
				AppHelper.hideKeyboard(this, v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public final void addContentLayout(int paramInt) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout root's own parameters. The explicit -1, -1
		// (MATCH_PARENT in both directions) parameters make the content fill the container
		// instead.
		contentView = layoutInflater.inflate(paramInt, null);
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
				-1, -1);
		contentView.setLayoutParams(localLayoutParams);
		// If the container has not been found yet, the view is inflated but never attached.
		if (this.contentContainer != null) {
			this.contentContainer.addView(contentView);
		}
	}

	protected final void setConfirmBackground(int paramInt) {
		confirmButton.setBackgroundDrawable(getResources().getDrawable(
				paramInt));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.a_base);
		this.backButton = ((TextView) findViewById(R.id.btn_titlebar_back));
		this.confirmButton = ((TextView) findViewById(R.id.btn_titlebar_next));
		this.rightButton = ((TextView) findViewById(R.id.btn_titlebar_right));
		this.titleView = ((TextView) findViewById(R.id.tv_title_name));
		this.contentContainer = ((LinearLayout) findViewById(R.id.layout_content_container));
		this.bottomButton = ((LinearLayout) findViewById(R.id.layout_button_container));
		this.backButton.setOnClickListener(this.backClickListener);
		ActivityStack.getInstance().addActivity(this);
	}

}
