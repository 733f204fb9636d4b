/*
 * Keeps a process-wide list of live activities so the app can close them all at once. addActivity
 * records an activity without duplicates. On its first call it also registers lifecycle callbacks
 * that drop each activity from the list when it is destroyed. exit finishes every recorded
 * activity, stops ShareSDK for each, reports the exit to analytics and ends the process.
 */
package com.ixvetor.jszx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.sharesdk.framework.ShareSDK;

import com.thirdparty.analytics.Analytics;

import java.util.LinkedList;
import java.util.List;

public final class ActivityStack
{
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static ActivityStack instance = null;
	private ActivityStack()
	{
		activities = new LinkedList<Activity>();
	}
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
	 * Makes sure the lifecycle callback is registered with the Application just once.
	 */
	private boolean callbacksRegistered = false;
	/**
	 * 
	 * @Title: addActivity
	 * @Description: 实现向Activity集合中添加新的Activity
	 * @param activity
	 */
	public final void addActivity(Activity activity)
	{
		if(!callbacksRegistered)
		{
			activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
			{
				@Override public void onActivityCreated(Activity a, Bundle b) {}
				@Override public void onActivityStarted(Activity a) {}
				@Override public void onActivityResumed(Activity a) {}
				@Override public void onActivityPaused(Activity a) {}
				@Override public void onActivityStopped(Activity a) {}
				@Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
				@Override public void onActivityDestroyed(Activity a)
				{
					// Destroyed activities are removed here, so the list does not keep hold of
					// them after they end.
					if(activities != null)
						activities.remove(a);
				}
			});
			callbacksRegistered = true;
		}
		// Both branches add the activity. The contains check is done only on a non-empty list,
		// since an empty one cannot already hold it.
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
		if(activities != null && activities.size() > 0)
		{
			for(Activity activity:activities)
			{
				activity.finish();
				ShareSDK.stopSDK(activity);
			}
		}
		Analytics.onExit(context);
		// Ends the process after the activities are finished, so nothing after this call runs.
		System.exit(0);
	}
}
