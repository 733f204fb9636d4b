/*
 * Refreshes the seckill list when a query result message arrives. On success it replaces the
 * displayed seckills with the activity's latest queryResults, redraws the adapter and ends the
 * pull-to-refresh animation. On every message it closes the progress dialog if it is open.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 我的秒杀的message handler
 */
final class MySeckillRefreshHandler extends ResultHandler {

    final MyselfMySeckillActivity activity;

    String label;
    MyApplication app;

    public MySeckillRefreshHandler(MyselfMySeckillActivity myselfMySeckillActivity, Activity _activityContext, PullToRefreshListView _pullRefreshView,
            BaseAdapter _adapter) {
        super(_activityContext, _pullRefreshView, _adapter);
        this.activity = myselfMySeckillActivity;
        app = (MyApplication) activity.getApplicationContext();

        label = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 根据msg的what类型适配坚定代码，一般是成功和失败的提示
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:

                // Clearing before addAll means the list shows only the latest query, not an
                // accumulation of earlier results.
                activity.seckills.clear();
                activity.seckills.addAll(activity.queryResults);
                activity.adapter.notifyDataSetChanged();
                activity.pullToRefreshList.onRefreshComplete();
                break;

            default: // 其他的提示直接走父类处理
                break;
        }
        // The isShowing check skips dismiss when the dialog is already closed, for example when it
        // was never shown for this refresh.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
