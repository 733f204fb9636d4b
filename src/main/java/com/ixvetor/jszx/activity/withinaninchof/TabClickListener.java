/*
 * On a tab header click, switches the activity's ViewPager to the page index given at
 * construction.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.view.View;

/**
 * 头标点击监听
 * 
 * 
 */
public final class TabClickListener implements View.OnClickListener
{
    /**
     * 当前页卡编号
     */
    private int tabIndex = 0;
	final HistoryMeAnalyze analyzer;

    /**
     * 构造函数
     * 
     * @param i
     */
    public TabClickListener(HistoryMeAnalyze activity,int i)
    {
    	this.analyzer = activity;
        tabIndex = i;
    }
    @Override
    public void onClick(View v)
    {
    	// Changing the page leads to TabPageChangeListener.onPageSelected, which moves the cursor.
    	analyzer.viewPager.setCurrentItem(tabIndex);
    }
};
