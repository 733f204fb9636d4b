/*
 * Adapts a list of Comment objects to comment_list_item rows: name, chat-style time, text, an
 * optional thumbnail, and the replies beneath. For a comment flagged as having replies, getView
 * parses them with AppHelper.parseReplies, builds a CommentAdapter over them and adds each reply
 * row straight into the row's reply container. Tapping the thumbnail opens the full image through
 * CommentListImageListener. The type, title and url fields are only passed on to each
 * CommentAdapter.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Comment;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.DateFormatUtil;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.List;

/**
 * 评论列表：每行一条评论，回复用CommentAdapter画在评论下面
 */
public final class CommentListAdapter extends AbstractListAdapter {

	private Activity activity;
	private List<Comment> comments;
	private MyApplication app;
	private Member member;
	/** 评论来源，同CommentsSection222的type */
	private String type;
	private String title, url;
	private LayoutInflater inflater;

	// handler and progressBar come from CommentsSection222; the rows make no request of their own
	public CommentListAdapter(Activity activity, List<Comment> comments, MyApplication app, Member member,
			String type, Handler handler, ProgressBar progressBar, String title, String url) {
		this.activity = activity;
		this.comments = comments;
		this.app = app;
		this.member = member;
		this.type = type;
		this.title = title;
		this.url = url;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.comment_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_comment_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_comment_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_comment_image);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_replies);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		Comment comment = comments.get(position);
		holder.nameText.setText(comment.getMemberName());
		holder.timeText.setText(DateFormatUtil.formatChatTime(comment.getInputTime()));
		holder.contentText.setText(comment.getCommentContent());
		// Only a non-blank small image is shown; the thumbnail loads from the URL AppPrefs builds
		// from it, while the click listener gets the full image field instead.
		if (!MiscUtil.isBlank(comment.getCommentSmallImage())) {
			imageLoader.displayImage(AppPrefs.buildPageUrl(activity, comment.getCommentSmallImage()),
					holder.imageView, fadeRoundedOptions);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setOnClickListener(new CommentListImageListener(activity, comment.getCommentImage()));
		} else {
			// GONE must be set on this path as well, because a recycled row may still show the
			// previous comment's image.
			holder.imageView.setVisibility(View.GONE);
		}
		// 回复列表
		holder.container.removeAllViews();
		// The flag is compared as the string "1", and calling equals on the literal means a null
		// flag just shows no replies; the container is emptied first because a recycled row still
		// holds the old comment's replies.
		if ("1".equals(comment.getHaveReply())) {
			CommentAdapter replyAdapter = new CommentAdapter(activity, AppHelper.parseReplies(comment, type),
					app, member, type, comment.getType(), title, url);
			// Each reply view is built with a null convertView, so reply rows are inflated fresh
			// every time this row is bound.
			for (int i = 0; i < replyAdapter.getCount(); i++) {
				holder.container.addView(replyAdapter.getView(i, null, holder.container));
			}
		}
		return convertView;
	}
}
