/*
 * Makes a comment body clickable and decides what a tap does from login state and from who wrote
 * the comment. A signed-out user is sent to LoginActivity. A tap on the current member's own
 * comment opens a report-only CommentMenuPopup. Any other tap first calls onThirdAction(-1) on the
 * owner's action listener and then asks the reply listener to start a reply.
 */
package com.ixvetor.friend.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 自定义点击事件
 */
public final class ReplySpan extends ClickableSpan {

	final CommentLayout owner;
	private String targetUserId;
	private String targetUserName;
	private String content;

	public ReplySpan(CommentLayout commentLayout, String targetUserId, String targetUserName, String content) {
		super();
		owner = commentLayout;
		this.targetUserId = targetUserId;
		this.targetUserName = targetUserName;
		this.content = content;
	}

	@Override
	public final void onClick(View widget) {
		if (!MiscUtil.isLoggedIn(owner.activity)) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			owner.activity.startActivity(intent);
		} else if (targetUserId.equals(MiscUtil.getMemberId(owner.activity))) {
			CommentMenuPopup menu = new CommentMenuPopup(owner.activity, owner.menuListener, owner.feedId, targetUserName);
			menu.getPopup().showAtLocation(widget, Gravity.CENTER, 0, 0);
		} else {
			if (owner.actionListener != null) {
				owner.actionListener.onThirdAction(-1);
			}
			if (owner.replyListener != null) {
				owner.replyListener.onReply(owner.feedId, targetUserId, targetUserName, content);
			}
		}
	}

	/**
	 * The empty body keeps the span from taking the default link color and underline.
	 */
	@Override
	public final void updateDrawState(TextPaint ds) {
	}
}
