/*
 * Handles replies to the scroll-loading requests of CoachMainActivity. A success appends the new
 * page from coachList to searchResults, so pages pile up instead of replacing each other; other
 * codes get no action here beyond the base handler. Every message ends the refresh animation.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 教练列表结果处理器
 *
 */
final class CoachMainLoadHandler extends ResultHandler {
    final CoachMainActivity activity;

    /**
     * 滚动加载模式结果处理构造器
     * @param context  上下文
     * @param refreshListView 上拉刷新列表
     * @param adapter 列表项适配器
     */
    public CoachMainLoadHandler(CoachMainActivity activity, final Activity context, final PullToRefreshListView refreshListView, final BaseAdapter adapter) {
        // Unlike CoachMainHandler, this passes an extra (byte) 0 to the base constructor.
        super(context, refreshListView, adapter, (byte) 0);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResultCode resultCode = ResultCode.fromCode(msg.what);//将msg.what转换成枚举中结构
        switch (resultCode) {//可跳转结果码
            case SERVICE_SUCCESS :
                // There is no clear here: 20 rows shown plus a new page of 20 gives 40 rows.
                activity.searchResults.addAll(activity.coachList);
                // A page of 7 items means nothing follows, so pull-up loading is switched off.
                if (activity.coachList.size() < 20) {//如果只有一页,则禁用上拉刷新
                    activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            default:
        }
        activity.refreshListView.onRefreshComplete();//完成刷新列表显示
    }
}
