/*
 * Sends the text typed into the adapter's comment box, either as a reply to an existing comment or
 * as a new comment on a life share. It then clears the box, hides the keyboard and closes the
 * panel.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;

final class CommentSubmitListener implements View.OnClickListener {

    final LifeShareAdapter2 adapter;

    CommentSubmitListener(LifeShareAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        StringBuffer buf = null;
        // A reply sends five fields joined by '#!#' to reviewComments: member id, target id,
        // comment id, text and father id. A plain comment sends only member id, target id and text
        // to commentLifeshare.
        if (this.adapter.replying) {
            buf = new StringBuffer();
            buf.append(MiscUtil.getMemberId(this.adapter.activity));
            buf.append("#!#").append(this.adapter.replyTargetId);
            buf.append("#!#").append(this.adapter.replyCommentId);
            buf.append("#!#").append(this.adapter.commentEditText.getText());
            buf.append("#!#").append(this.adapter.replyFatherId);
            new ServiceRequestTask(this.adapter.activity, "LifeshareService", "reviewComments", buf.toString(), adapter.requestListener, true).start();
        } else {
            buf = new StringBuffer();
            buf.append(MiscUtil.getMemberId(this.adapter.activity));
            buf.append("#!#").append(this.adapter.replyTargetId);
            buf.append("#!#").append(this.adapter.commentEditText.getText());
            new ServiceRequestTask(this.adapter.activity, "LifeshareService", "commentLifeshare", buf.toString(), adapter.requestListener, true).start();
        }
        // The text is cleared only after the payload string has been built, so the sent text is
        // not affected. Request results go to the adapter's requestListener.
        this.adapter.commentEditText.setText("");
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(this.adapter.commentEditText);
        this.adapter.commentPanel.setVisibility(View.GONE);
    }
}
