/*
 * Shows a list of life-share comments, one row each with the commenter's name, the date and the
 * content, where the content view is a SmileyTextView. The adapter holds the caller's list by
 * reference and reads it on every call. getView recycles rows through a CommentViewHolder kept in
 * the row's tag.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.friend.widget.SmileyTextView;
import com.ixvetor.jszx.R;

import java.util.List;

public final class LifeShareCommentAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<LifeShareComment> comments;

    public LifeShareCommentAdapter(Activity context, List<LifeShareComment> comments) {
        this.context = context;
        this.comments = comments;
        // The inflater is fetched from the activity once and reused for every new row.
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id changes whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder = null;
        // Rows are inflated with a null parent. Lookups happen only for new rows; recycled rows
        // fetch their holder from the tag.
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            convertView = this.inflater.inflate(R.layout.life_comment_item,
                    null);

            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.comment_customer);
            viewHolder.timeText = (TextView) convertView
                    .findViewById(R.id.comment_date);
            viewHolder.contentText = (SmileyTextView) convertView
                    .findViewById(R.id.comment_content);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(comments.get(position).getMemberName1());
        viewHolder.timeText.setText(comments.get(position).getLscommentDate());
        // The name comes from getMemberName1. All three views are set on every bind, so a recycled
        // row carries over no old text.
        viewHolder.contentText.setText(comments.get(position)
                .getLscommentContent());

        return convertView;
    }
}
