/*
 * Sends the text in the adapter's comment box to LifeshareService, either as a reply to an
 * existing comment or as a new comment on a share, then clears the box, hides the keyboard and
 * hides the container. The adapter's replying flag picks the call, and the ids it reads (shareId
 * and, for replies, replyToCommentId and replyToMemberId) must be set on the adapter before the
 * click. Parameters travel as one string joined with "#!#", together with a fresh result list and
 * a CommentResultHandler for shareId.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;

/**
 * 评论框提交按钮点击监听器
 */
final class CommentSubmitClickListener implements View.OnClickListener {
    final LifeShareAdapter adapter;
    CommentSubmitClickListener(LifeShareAdapter adapter1) {
        adapter = adapter1;
    }
    @Override
    public final void onClick(View v) {
        //回复别人
        if(adapter.replying){
            // Reply parameters in order are member id, share id, the id of the comment replied to,
            // the text, and the member replied to, e.g. m1#!#s9#!#c3#!#hi#!#m2.
            StringBuffer commentParams=new StringBuffer();
            commentParams.append(MiscUtil.getMemberId(adapter.context)).append("#!#").append(adapter.shareId).append("#!#").
                    append(adapter.replyToCommentId).append("#!#").append(adapter.commentInput.getText()).
                    append("#!#").append(adapter.replyToMemberId);
            //设置回复结果
            adapter.commentResults=new ArrayList<LifeShareComment>();
            //获取分享的最新评论
            ServiceListThread thread=new ServiceListThread<>(true,adapter.context,"LifeshareService","reviewComments",
                    commentParams.toString(),new CommentResultHandler(adapter,(Activity) adapter.context,adapter.shareId),
                    LifeShareComment.class,adapter.commentResults);
            thread.start();
        }else{//评论分享
            // Comment parameters are member id, share id and text, e.g. m1#!#s9#!#hi.
            StringBuffer commentParams=new StringBuffer();
            commentParams.append(MiscUtil.getMemberId(adapter.context)).append("#!#").append(adapter.shareId).append("#!#").
                    append(adapter.commentInput.getText());
            //设置评论结果
            adapter.commentResults=new ArrayList<LifeShareComment>();
            //获取分享的最新评论
            ServiceListThread thread=new ServiceListThread<>(true,adapter.context,"LifeshareService","commentLifeshare",
                    commentParams.toString(),new CommentResultHandler(adapter,(Activity) adapter.context,adapter.shareId),
                    LifeShareComment.class,adapter.commentResults);
            thread.start();
        }
        // This runs after the text has been copied into the parameters, so clearing the box does
        // not change the request already started.
        adapter.commentInput.setText("");
        KeyboardUtils.hideKeyboard(adapter.commentInput);
        adapter.container.setVisibility(View.GONE);
    }
}
