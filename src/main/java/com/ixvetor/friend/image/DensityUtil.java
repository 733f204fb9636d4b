/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating:
 * 10dp at density 1.5 gives (int) 15.5 = 15; the other two methods just forward to dpToPx.
 */
package com.ixvetor.friend.image;

import android.content.Context;

/**
 * 屏幕密度换算：dp 转像素
 */
public final class DensityUtil {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}
}
