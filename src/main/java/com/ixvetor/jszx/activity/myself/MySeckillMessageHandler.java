/*
 * Handles the result of a seckill action: after the superclass deals with the message, a success
 * opens SjlmMainTabFragmentActivity for the activity's current merchant, and any other result code
 * is left to the superclass.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.sjlm.activity.SjlmMainTabFragmentActivity;

/**
 * 我的秒杀的message handler
 */
final class MySeckillMessageHandler extends ResultHandler {

    final MyselfMySeckillActivity activity;

    public MySeckillMessageHandler(MyselfMySeckillActivity myselfMySeckillActivity, Activity _activityContext) {
        super(_activityContext);
        this.activity = myselfMySeckillActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 根据msg的what类型适配坚定代码，一般是成功和失败的提示
        switch (ResultCode.fromCode(msg.what)) {
            case SERVICE_SUCCESS:
                Intent intent = new Intent(activity, SjlmMainTabFragmentActivity.class);
                // The merchant travels under the extra key "GriviewItem", so the receiving screen
                // must read that exact key.
                intent.putExtra("GriviewItem", activity.merchant);
                activity.startActivity(intent);
                break;
            default: // 其他的提示直接走父类处理
                break;
        }
    }
}
