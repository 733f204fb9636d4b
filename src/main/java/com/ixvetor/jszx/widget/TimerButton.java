/*
 * A TextView used as a countdown button. startCountDown creates a new ButtonCountDownTimer for
 * this view and starts it. resetButton re-enables the view, restores its background colour and its
 * label, and cancels the timer started last. reset does the same as resetButton.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvetor.jszx.R;

public class TimerButton extends TextView {
	Context context;
	public TimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public TimerButton(Context context) {
		super(context);
		this.context = context;
	}

	private ButtonCountDownTimer countDownTimer;
	
	public final void startCountDown(){
		countDownTimer = new ButtonCountDownTimer(this);
		countDownTimer.start();
	}
	
	public final void resetButton(){
		this.setEnabled(true);
		this.setBackgroundColor(getResources().getColor(R.color.login_image_0dcb26));
		// The timer is null until startCountDown has been called.
		if(countDownTimer != null) {
			countDownTimer.cancel();
		}
		this.setText(context.getString(R.string.login_get_verify));
	}

	public final void reset(){
		resetButton();
	}
	
	
}
