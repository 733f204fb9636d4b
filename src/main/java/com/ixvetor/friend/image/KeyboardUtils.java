/*
 * Shows or hides the soft keyboard for an EditText. Showing first makes the field focusable and
 * focused, then waits 400 ms on a one-shot Timer before ShowKeyboardTask asks the input method
 * manager to show input.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：显示隐藏键盘
 */
public final class KeyboardUtils {

	/**
	 * 显示键盘
	 * 
	 * @param editText
	 *            ：获取焦点的View
	 */
	public static void showKeyboard(final EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		final Timer timer = new Timer();
		final TimerTask showTask = new ShowKeyboardTask(editText);
		// The task runs on the Timer's own thread after 400 ms; cancelling in finally ends that
		// thread even if showing fails.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					showTask.run();
				} finally {
					timer.cancel();
				}
			}
		}, 400L);
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param editText
	 */
	public static void hideKeyboard(final EditText editText) {
		final InputMethodManager manager = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding uses the field's window token, so it works only while the view is attached to a
		// window.
		manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
