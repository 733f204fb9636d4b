/*
 * Turns result codes from the coach list's first-page request into updates of CoachMainActivity's
 * shared fields. On success the fetched coachList replaces searchResults and the adapter redraws.
 * Failures and exceptions only hide the progress bar, while session, query and no-data codes
 * redraw whatever searchResults already holds. A location result stores and shows the city, then
 * starts a pull-down refresh whose reply comes back through the success case. Every message,
 * whatever its code, ends by stopping the refresh indicator.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceListThread;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 教练列表结果处理器
 *
 */
final class CoachMainHandler extends ResultHandler {
    final CoachMainActivity activity;

    /**
     * 结果处理构造器
     * @param context  上下文
     * @param refreshListView 上拉刷新列表
     * @param adapter 列表项适配器
     */
    public CoachMainHandler(CoachMainActivity activity, final Activity context, final PullToRefreshListView refreshListView, final BaseAdapter adapter) {
        super(context, refreshListView, adapter);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The base handler runs first; the cases below only add the reaction specific to this
        // activity.
        super.handleMessage(msg);
        ResultCode resultCode = ResultCode.fromCode(msg.what);//将msg.what转换成枚举中结构
        switch (resultCode) {//可跳转结果码
            case SERVICE_SUCCESS :
                activity.progressBar.setVisibility(View.GONE);
                // Clearing first makes a first page replace the old rows rather than append to
                // them.
                activity.searchResults.clear();
                activity.searchResults.addAll(activity.coachList);
                activity.adapter.notifyDataSetChanged();
                // A full page of 20 may have more behind it; a page of 12, say, is the last one,
                // so only pull-down stays enabled.
                if (activity.coachList.size() < 20) {//如果只有一页,则禁用上拉刷新
                    activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
            case SERVICE_FAIL :
            case EXCEPTION:
                activity.progressBar.setVisibility(View.GONE);
                break;
            case SESSION_FAIL_ONE:
            case SESSION_FAIL_TWO:
            case SESSION_FAIL_THREE:
            case QUERY_DATA:
            case NOT_DATA:
                // 搜索框过滤后的 searchResults 也在这里显示
                activity.adapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.GONE);
                break;
            case LOCATION__SUCCESS:
                activity.cityName = (String) msg.obj;
                activity.cityText.setText(activity.cityName);
                // setRefreshing() calls onPullDownToRefresh, which requests the city's first page into
                // coachList for activity.handler; the success case then copies it into searchResults.
                activity.refreshListView.setRefreshing();//开始刷新教练列表信息
                // cityText keeps the name as received; only afterwards is cityName swapped to
                // empty when it matches the escaped constant.
                activity.cityName = activity.cityName.equals("\u5168\u90e8") ? "": activity.cityName;
                break;
            default:
        }
        activity.refreshListView.onRefreshComplete();//完成刷新列表显示
    }
}
