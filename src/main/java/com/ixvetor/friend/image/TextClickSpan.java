/*
 * Clickable text span that colors its text with the app's red text color; as super is not called
 * in updateDrawState, the default link color and underline are not applied.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixvetor.jszx.R;

/**
 * 类描述：点击span处理
 */
public final class TextClickSpan extends ClickableSpan {
	private String label;
	private String target;
	private Context context;

	public TextClickSpan(Context context, String label, String target) {
		this.label = label;
		this.target = target;
		this.context = context;
	}

	@Override
	public void onClick(final View widget) {
	}

	@Override
	public void updateDrawState(final TextPaint ds) {
		ds.setColor(context.getResources().getColor(R.color.txt_color_red_one));
	}

}
