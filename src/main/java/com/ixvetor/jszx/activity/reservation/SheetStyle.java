/*
 * Default look for a sheet: gray backgrounds, white text, black dividers and sizes given in dp and
 * turned into pixels for the device.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

final class SheetStyle
{
	Context context;
	
	Drawable blackDrawable, transparentDrawable, backgroundDrawable,
			cancelButtonDrawable, buttonDrawable, highlightDrawable;

	int textColor, dividerColor, sheetTopMargin, dividerHeight, cornerPadding;
	
	float textSize;

	public SheetStyle(Context context)
	{
		this.context = context;
		transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
		blackDrawable = new ColorDrawable(Color.BLACK);
		
		// All four fields point to the same ColorDrawable object.
		backgroundDrawable = cancelButtonDrawable = buttonDrawable 
				= highlightDrawable = new ColorDrawable(Color.GRAY);
		
		textColor = Color.WHITE;
		dividerColor = Color.BLACK;
		sheetTopMargin = dpToPx(20);
		dividerHeight = dpToPx(2);
		cornerPadding = dpToPx(10);
		// Turned to whole pixels first, then kept as a float.
		textSize = dpToPx(16);
	}
	
	/**
	 * Converts dp to pixels with the display metrics and truncates, so 16 dp at density 1.5 gives
	 * 24 and 2 dp at 1.3 gives 2.
	 */
	private int dpToPx(final int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics());
	}
}
