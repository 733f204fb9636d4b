package com.ixvetor.jszx;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.thirdparty.analytics.Analytics;

import java.util.LinkedList;
import java.util.List;

public final class ActivityStack
{
	private static ActivityStack instance = null;
	private ActivityStack()
	{
		activities = new LinkedList<Activity>();
	}
	/**
	 * Created lazily without locking, so this is meant to be called from one thread.
	 */
	public static ActivityStack getInstance()
	{
		if(instance == null)
			instance = new ActivityStack();
		return instance;
	}
	
	/**
	 * 存放Activity的集合
	 */
	private List<Activity> activities = null;
	/**
	 * 
	 * @Title: addActivity
	 * @Description: 实现向Activity集合中添加新的Activity
	 * @param activity
	 */
	public final void addActivity(Activity activity)
	{
		// The same activity is never added twice; both branches append at the end.
		if(activities != null && activities.size() > 0)
		{
			if(!activities.contains(activity))
				activities.add(activity);
		}
		else
			activities.add(activity);
	}
	
	/**
	 * 
	 * @Title: exit
	 * @Description: 实现：结束所有的Activity，结束程序
	 * @param context
	 */
	public final void exit(Context context)
	{
		// Every tracked activity is finished and ShareSDK is stopped for each one. Then the
		// process is killed, so code after exit never runs.
		if(activities != null && activities.size() > 0)
		{
			for(Activity activity:activities)
			{
				activity.finish();
				ShareSDK.stopSDK(activity);
			}
		}
		Analytics.onExit(context);
		System.exit(0);
	}
}
