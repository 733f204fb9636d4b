/*
 * Serves a fixed list of views to a ViewPager, one view per page. Each page's view is used
 * directly as its key object. Pages are added and removed by position, and no pager state is
 * saved.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 页卡视图适配器
 * 
 * 
 */
public final class TabPagerAdapter extends PagerAdapter
{
    /** 页卡内容 */
    public List<View> views;
    final HistoryMeAnalyze analyzer;

    // 构造函数
    public TabPagerAdapter(HistoryMeAnalyze activity,List<View> mViews)
    {
        this.views = mViews;
        analyzer = activity;
    }

    /**
     * Removes the view at the given position, the same one instantiateItem added for it.
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2)
    {
    	((ViewPager) arg0).removeView(views.get(arg1));
    }

    @Override
    public void finishUpdate(View arg0)
    {
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1)
    {
    	((ViewPager) arg0).addView(views.get(arg1), 0);
        // The view itself is the key, which lets isViewFromObject match it by identity.
        return views.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1)
    {
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null means nothing is saved, so restoreState has nothing to restore.
        return null;
    }

    @Override
    public void startUpdate(View arg0)
    {
    }
}
