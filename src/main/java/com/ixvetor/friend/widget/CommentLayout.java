/*
 * Appends comment lines to a LinearLayout for one feed. addComment and addReply each add a
 * SmileyTextView whose text carries member-name click spans and a ReplySpan over the body, and
 * setPraise adds one line of praising members. The activity, feed id and listeners are
 * package-visible because ReplySpan and CommentLongClickListener read them through their owner
 * reference when tapped.
 */
package com.ixvetor.friend.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.friend.image.MemberClickSpan;
import com.ixvetor.friend.image.TextClickSpan;
import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;

import java.util.List;

public final class CommentLayout extends LinearLayout implements AppConstants {

	Activity activity;
	ReplyListener replyListener;
	String feedId;
	CommentActionListener actionListener;
	CommentMenuListener menuListener;

	public CommentLayout(Context context, String feedId, ReplyListener replyListener, CommentActionListener actionListener, CommentMenuListener menuListener) {
		super(context, null);
		// The context is cast to Activity, so a context that is not an Activity throws
		// ClassCastException here. The activity is later used to start screens and to show popups.
		activity = (Activity) context;
		this.feedId = feedId;
		this.actionListener = actionListener;
		this.replyListener = replyListener;
		this.menuListener = menuListener;
	}

	/**
	 * 添加评论层
	 * 
	 * @param name
	 * @param content
	 * @param memberId
	 * @param replyUserName
	 * @param memberSmallImg
	 *            评论人的头像
	 */
	public void addComment(String name, String content, final String memberId, final String replyUserName, String memberSmallImg) {
		// 创建一个SpannableString对象，以便插入用户自定义的URLSpan
		SmileyTextView commentView = new SmileyTextView(activity);
		// Spans are placed by character offsets into name + ":" + content. For name "Ann" and
		// content "hi" the text is "Ann:hi": the member span covers 0 to 3 and the reply span
		// covers 4 to 6, skipping the colon.
		String temp = name + ":" + content;
		SpannableString ss = new SpannableString(temp);
		ss.setSpan(new MemberClickSpan(activity, memberId, name, memberSmallImg), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ReplySpan(this, memberId, replyUserName, name), name.length() + 1, name.length() + 1 + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// 使用TextView的setText()方法显示文本内容
		commentView.setText(ss);
		// 必须调用下面这个方法，否则点击事件不响应
		commentView.setMovementMethod(LinkMovementMethod.getInstance());
		// A long press copies only the comment content, not the name prefix.
		commentView.setOnLongClickListener(new CommentLongClickListener(this, content));
		addView(commentView);
	}

	/**
	 * 添加回复评论层
	 * 
	 * @param name
	 * @param toName
	 * @param content
	 * @param memberId
	 * @param replyUserId
	 * @param replyUserName
	 * @param memberSmallImg
	 *            评论人头像
	 * @param smallImg
	 *            接收评论的人头像
	 */
	public void addReply(final String name, final String toName, String content, String memberId, String replyUserId, String replyUserName, String memberSmallImg, String smallImg) {
		// 创建一个SpannableString对象，以便插入用户自定义的URLSpan
		SmileyTextView commentView = new SmileyTextView(activity);
		String temp = name + " 回复 ";
		// For name "Ann", toName "Bob" and content "hi", temp is "Ann 回复 " with length 7. The
		// spans then cover Ann at 0 to 3 and Bob at 7 to 10, and hi at 11 to 13 after the colon at
		// 10.
		String temp2 = temp + toName + ":" + content;
		SpannableString ss = new SpannableString(temp2);
		ss.setSpan(new MemberClickSpan(activity, memberId, name, memberSmallImg), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ss.setSpan(new MemberClickSpan(activity, replyUserId, toName, smallImg), temp.length(), temp.length() + toName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ReplySpan(this, memberId, replyUserName, name), temp.length() + toName.length() + 1,
				temp.length() + toName.length() + 1 + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// 使用TextView的setText()方法显示文本内容
		commentView.setText(ss);
		// 必须调用下面这个方法，否则点击事件不响应
		commentView.setMovementMethod(LinkMovementMethod.getInstance());
		commentView.setOnLongClickListener(new CommentLongClickListener(this, content));
		addView(commentView);
	}

	public void setPraise(List<PraiseMember> praiseMembers) {
		// An empty list adds no view, so no line with only the like icon appears.
		if (praiseMembers.size() == 0) {
			return;
		}
		TextView praiseView = new TextView(activity);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		Drawable drawability = getResources().getDrawable(R.drawable.like);
		drawability.setBounds(0, 0, drawability.getIntrinsicWidth(), drawability.getIntrinsicHeight());
		ImageSpan spanDrawable = new ImageSpan(drawability, ImageSpan.ALIGN_BASELINE);
		// An ImageSpan covers the three characters of "[赞]", so the like drawable is drawn in
		// their place at its intrinsic size.
		SpannableStringBuilder sb = new SpannableStringBuilder("[赞]");
		sb.setSpan(spanDrawable, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.append(sb);
		for (int i = 0; i < praiseMembers.size(); i++) {
			PraiseMember member = praiseMembers.get(i);
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(member.getMemberName());
			spannableStringBuilder.setSpan(new TextClickSpan(activity, member.getPraiseMemberId(), member.getMemberName()), 0, member.getMemberName().length(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			ssb.append(spannableStringBuilder);
			// Commas go only between names, so members A and B give "[赞]A,B". Each name gets its
			// own TextClickSpan.
			if (i != praiseMembers.size() - 1) {
				ssb.append(",");
			}
		}
		praiseView.setText(ssb);
		praiseView.setMovementMethod(LinkMovementMethod.getInstance());
		praiseView.setHighlightColor(Color.BLUE);
		addView(praiseView);
	}

}
