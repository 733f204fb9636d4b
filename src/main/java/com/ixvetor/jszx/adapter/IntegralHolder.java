package com.ixvetor.jszx.adapter;

import android.widget.TextView;

/**
 * 积分插件thodler
 * 
 */
final class IntegralHolder {

	/**
	 * The explain
	 */
	public TextView explain;

	/**
	 * The integral value
	 */
	public TextView integralValue;

	/**
	 * The date time
	 */
	public TextView dateTime;
}
