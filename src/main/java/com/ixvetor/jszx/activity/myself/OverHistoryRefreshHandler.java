/*
 * Updates the purchase history screen when a cash-flow query finishes. A success copies the latest
 * page into the displayed list, picks the pull mode from the page size and then fetches the
 * balance. An empty result still fetches the balance. Every message ends the refresh animation.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * 我的购买历史的message handler
 */
final class OverHistoryRefreshHandler extends ResultHandler {

    final MyselfOverHistoryActivity activity;

    public OverHistoryRefreshHandler(MyselfOverHistoryActivity myselfOverHistoryActivity, Activity _activityContext, BaseAdapter _adapter) {
        super(_activityContext, _adapter);
        this.activity = myselfOverHistoryActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 根据msg的what类型适配坚定代码，一般是成功和失败的提示
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:

                activity.cashFlows.clear();
                activity.cashFlows.addAll(activity.pageCashFlows);
                activity.adapter.notifyDataSetChanged();
                // A full page of 20 rows enables pulling from both ends so more can load; 7 rows
                // allow only pull-from-start, and more than 20 leaves the mode unchanged.
                if (activity.pageCashFlows.size() == 20) {
                    activity.listView.setMode(Mode.BOTH);
                } else if (activity.pageCashFlows.size() < 20) {
                    activity.listView.setMode(Mode.PULL_FROM_START);
                }
                // 获取会员余额
                new MemberBalanceTask(activity).execute();
                break;
            case NOT_DATA:
                // 当消费记录为空时，还是同样处理余额
                new MemberBalanceTask(activity).execute();
                break;
            default: // 其他的提示直接走父类处理
                break;
        }
        activity.listView.onRefreshComplete();
    }
}
