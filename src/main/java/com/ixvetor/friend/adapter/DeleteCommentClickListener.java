package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.jszx.network.ServiceListThread;

/**
 * 评论删除监听器
 */
final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    private final String commentId;
    private final String lifeshareId;
    final LifeShareAdapter adapter;

    DeleteCommentClickListener(LifeShareAdapter adapter1,String commentId,String lifeshareId) {
        adapter = adapter1;
        this.commentId=commentId;
        this.lifeshareId=lifeshareId;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Params are commentId#!#lifeshareId. As with submit, the commentResults list is
        // replaced with a new one. The handler then sets it on the share named by lifeshareId.
        StringBuffer commentParams=new StringBuffer();
        commentParams.append(commentId).append("#!#").append(lifeshareId);
        //获取分享的最新评论
        adapter.commentResults=new ArrayList<>();
        ServiceListThread thread=new ServiceListThread<>(true,adapter.context,"LifeshareService","delComment",
                commentParams.toString(),new CommentResultHandler(adapter,(Activity) adapter.context,lifeshareId),
                LifeShareComment.class,adapter.commentResults);
        thread.start();
    }
}
