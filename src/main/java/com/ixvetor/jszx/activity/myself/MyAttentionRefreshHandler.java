/*
 * Reacts to service results for the attention screen after the superclass has shown its own
 * prompts. A success either reloads the list from the activity's merchantTypes or, once the
 * activity's submitted flag is set, closes the screen and resets shared application state. The
 * progress bar is hidden on every message, whatever its result code.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 我的关注的message handler
 */
final class MyAttentionRefreshHandler extends ResultHandler {

    final MyselfMyattentionActivity activity;

    String label;
    MyApplication app;

    public MyAttentionRefreshHandler(MyselfMyattentionActivity myselfMyattentionActivity, Activity _activityContext, BaseAdapter _adapter) {
        super(_activityContext, _adapter);
        this.activity = myselfMyattentionActivity;
        // The cast assumes the application object is a MyApplication; any other application class
        // throws ClassCastException here.
        app = (MyApplication) activity.getApplicationContext();

        label = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 根据msg的what类型适配坚定代码，一般是成功和失败的提示
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                if (!activity.submitted) {
                    activity.attentionItems.clear();
                    activity.attentionItems.addAll(activity.merchantTypes);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.finish();
                    AppHelper.showCenterToast(activity, R.string.prompt_submit_success);
                    // These are static fields of MyApplication, so clearing them and resetting
                    // isDebugMode is seen app-wide, not only by this screen.
                    MyApplication.cityNames.clear();
                    MyApplication.keywordList.clear();
                    MyApplication.isDebugMode = false;
                }
                break;
            default: // 其他的提示直接走父类处理
                break;
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
