/*
 * Slides the tab cursor between three pages and sets the activity's query type when a page is
 * selected. The two offsets are computed once from cursorOffset and cursorWidth, so those must be
 * set before this listener is built. Choosing the third page also resets the query and reloads the
 * player's venues.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixvetor.jszx.MyApplication;

/**
 * 页卡切换监听
 * 
 * 
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * 一倍滑动量
     */
    int offsetOne = 0;
    /**
     * 两倍滑动量
     */
    int offsetTwo = 0;
    final HistoryMeAnalyze analyzer;
    /**
     * 构造函数
     * 
     * @param activity
     */
    public TabPageChangeListener(HistoryMeAnalyze activity)
    {
    	this.analyzer = activity;
        // One step is the margins on both sides plus the cursor width. For example, cursorOffset
        // 10 and cursorWidth 60 give offsetOne 80 and offsetTwo 160.
        offsetOne = analyzer.cursorOffset * 2 + analyzer.cursorWidth;// 页卡1 -> 页卡2
                                                        // 偏移量
        offsetTwo = offsetOne * 2;// 页卡1 -> 页卡3 偏移量
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onPageSelected(int index)
    {
        Animation animation = null;
        switch (index)
        {
            case 0:
                // The animation starts from the x position of the old page, taken from
                // currentIndex, and ends at the new page's x position.
                if (analyzer.currentIndex == 1)
                {
                    animation = new TranslateAnimation(offsetOne, 0, 0, 0);
                }
                else if (analyzer.currentIndex == 2)
                {
                    animation = new TranslateAnimation(offsetTwo, 0, 0, 0);
                }
                // queryType counts from 1 to 3, while index and currentIndex count from 0.
                analyzer.queryType=1;
                break;
            case 1:
                if (analyzer.currentIndex == 0)
                {
                    // From page 0 the start is cursorOffset rather than 0, while moving back to
                    // page 0 ends at 0.
                    animation = new TranslateAnimation(analyzer.cursorOffset, offsetOne, 0, 0);
                }
                else if (analyzer.currentIndex == 2)
                {
                    animation = new TranslateAnimation(offsetTwo, offsetOne, 0, 0);
                }
                analyzer.queryType=2;
                break;
            case 2:
                if (analyzer.currentIndex == 0)
                {
                    animation = new TranslateAnimation(analyzer.cursorOffset, offsetTwo, 0, 0);
                }
                else if (analyzer.currentIndex == 1)
                {
                    animation = new TranslateAnimation(offsetOne, offsetTwo, 0, 0);
                }
                analyzer.queryType=3;
                // Order matters: the query state is reset and the shared venue list is cleared
                // before loadPlayerVenues fills it again.
                HistoryMeAnalyze.stopQuerying(analyzer);
                MyApplication.golfVenuesList.clear();
                HistoryMeAnalyze.loadPlayerVenues(analyzer);
                break;
        }
        // currentIndex is changed only after the switch, because each case reads the old value to
        // pick the start position.
        analyzer.currentIndex = index;
        // With fill-after set, the cursor stays at the end position and does not jump back once
        // the 300 ms animation ends.
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        analyzer.cursor.startAnimation(animation);
    }
}
