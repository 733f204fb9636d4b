/*
 * Holds the settings for an action sheet: context, fragment manager, items, title, selection
 * listener and cancelable flag, with the tag defaulting to "actionSheet".
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public final class ActionSheetBuilder
{
	Context context;
	
	FragmentManager fragmentManager;

	String tag = "actionSheet";

	String[] items;
	
	String title;

	OnIndexSelectedListener listener;

	boolean cancelable;

	public ActionSheetBuilder(Context context, FragmentManager fragmentManager)
	{
		this.context = context;
		this.fragmentManager = fragmentManager;
	}
}
