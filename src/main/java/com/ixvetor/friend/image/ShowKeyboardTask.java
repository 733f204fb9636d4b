/*
 * TimerTask that asks the system input method manager to show the soft keyboard for its stored
 * EditText; KeyboardUtils schedules it after focusing the field.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 类描述:显示键盘任务
 */
final class ShowKeyboardTask extends TimerTask {
	private final EditText editText;

	ShowKeyboardTask(final EditText editText) {
		this.editText = editText;
	}

	@Override
	public void run() {
		final InputMethodManager manager = (InputMethodManager) editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(editText, 0);
	}
}
