/*
 * Callback that receives the integer index of a selected entry.
 */
package com.ixvetor.jszx.activity.reservation;

public interface OnIndexSelectedListener
{
	public void onIndexSelected(int index);
}
