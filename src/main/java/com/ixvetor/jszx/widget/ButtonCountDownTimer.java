/*
 * Runs a sixty-second countdown on a TimerButton. Each one-second tick disables the button, turns
 * it gray and shows the seconds left. When the countdown finishes, the button is enabled again,
 * turned dark blue and given its get-validation-code prompt.
 */
package com.ixvetor.jszx.widget;

import android.os.CountDownTimer;

import com.ixvetor.jszx.R;

final class ButtonCountDownTimer extends CountDownTimer {

    final TimerButton button;

    public ButtonCountDownTimer(TimerButton timerButton) {
        // The total is 60 000 ms and the interval is 1 000 ms, so onTick fires about once a second
        // before onFinish.
        super(60 * 1000, 1000);
        this.button = timerButton;
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setBackgroundColor(button.getResources().getColor(R.color.dark_blue));
        // The width is read before the text changes and set again afterwards, so the prompt text
        // does not resize the button.
        int tempWidth = button.getWidth();
        button.setText(button.context.getString(R.string.click_get_validate_code));
        button.setWidth(tempWidth);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setBackgroundColor(button.getResources().getColor(R.color.gray));
        int tempWidth = button.getWidth();
        // Integer division truncates, so 59 800 ms left shows "59".
        button.setText(String.valueOf(millisUntilFinished / 1000));
        button.setWidth(tempWidth);
    }
}
