/*
 * Binds a list of LifeShare posts to list rows and turns taps on those rows into LifeshareService
 * requests. getView fills each recycled row, rebuilds its praise and comment block as a
 * CommentLayout, and attaches click listeners that call back into this adapter's action methods.
 * The praise, cancel-praise, comment-delete and shield methods each start a ServiceRequestTask
 * whose parameter string joins ids with "#!#". Shield results go to shieldListener and the other
 * three go to requestListener. onReply and onThirdAction share the replying flag and reply ids
 * with the single comment panel.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.friend.activity.FriendCircleRefreshHandler2;
import com.ixvetor.friend.activity.FriendCircleSilentRefreshHandler;
import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.friend.widget.CommentActionListener;
import com.ixvetor.friend.widget.CommentLayout;
import com.ixvetor.friend.widget.CommentMenuListener;
import com.ixvetor.friend.widget.ReplyListener;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈适配器
 */
@Deprecated
public final class LifeShareAdapter2 extends AbstractListAdapter implements
        ReplyListener, CommentActionListener, CommentMenuListener, AppConstants {

    /**
     * Obtained once from the activity in the constructor and used by getView to inflate new rows.
     */
    private LayoutInflater inflater;
    Activity activity;
    FriendCircleSilentRefreshHandler requestListener;
    /**
     * Every position argument indexes this list directly, with no bounds check, so callers must
     * pass a valid row position.
     */
    List<LifeShare> lifeShares;
    /**
     * 评论对话框
     */
    RelativeLayout commentPanel;
    /**
     * Looked up once in commentPanel. The same panel serves every row, so its click listener is
     * reassigned on each getView call.
     */
    private TextView sendButton;
    EditText commentEditText;
    /**
     * 是否正在回复某人
     */
    boolean replying = false;
    /**
     * 回复对象id
     */
    String replyTargetId;
    /**
     * 回复评论的id
     */
    String replyCommentId;
    /**
     * 回复评论对应的lifeshare的id
     */
    String replyFatherId;

    /**
     * Receives only the result of the shield request; all other requests report to
     * requestListener.
     */
    private FriendCircleRefreshHandler2 shieldListener;

    /**
     * commentPanel must contain the send_up and comm_up views, otherwise sendButton and
     * commentEditText stay null and later setHint or listener calls fail.
     */
    public LifeShareAdapter2(Activity activity, List<LifeShare> lifeShares,
            RelativeLayout commentPanel,
            FriendCircleRefreshHandler2 shieldListener,
            FriendCircleSilentRefreshHandler requestListener) {
        this.activity = activity;
        this.lifeShares = lifeShares;
        this.commentPanel = commentPanel;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.shieldListener = shieldListener;
        this.requestListener = requestListener;
        sendButton = (TextView) commentPanel.findViewById(R.id.send_up);
        commentEditText = (EditText) commentPanel.findViewById(R.id.comm_up);
    }

    @Override
    public final void onFirstAction(int position) {
        // Builds "memberId#!#lifeshareId", for example "12#!#345", then sends it as a named
        // "params" entry alongside the session code through the list-based task constructor.
        StringBuffer sb = new StringBuffer();
        sb.append(MiscUtil.getMemberId(this.activity)).append("#!#")
                .append(lifeShares.get(position).getLifeshareId());

        String methodName = "praise";

        List<String[]> params = new ArrayList<String[]>();
        params.add(new String[] { "params", sb.toString() });
        params.add(new String[] { "sessionCode",
                MiscUtil.getSessionCode(this.activity) });

        new ServiceRequestTask(this.activity, "LifeshareService",
                methodName, params, this.requestListener).start();
    }

    @Override
    public final void onReportComment(String commentId, String lifeshareId) {

        // 删除评论
        StringBuffer sb = new StringBuffer();
        // Unlike praise, the lifeshare id comes first here, e.g. "345#!#78", and the string is
        // passed directly to the task with the flag set to true.
        sb.append(lifeshareId).append("#!#").append(commentId);

        String methodName = "delComment";

        new ServiceRequestTask(this.activity, "LifeshareService",
                methodName, sb.toString(), this.requestListener, true).start();
    }

    /**
     * Only records the reply state and sets the hint with memberName placed into reply_hint. It
     * neither shows the comment panel nor opens the keyboard.
     */
    @Override
    public final void onReply(String targetId, String fatherId,
            String commentId, String memberName) {
        this.replying = true;
        this.commentEditText.setHint(String.format(
                this.activity.getString(R.string.reply_hint), memberName));
        this.replyTargetId = targetId;
        this.replyFatherId = fatherId;
        this.replyCommentId = commentId;
    }

    @Override
    public final void onSecondAction(int position) {

        // 取消赞
        StringBuffer sb = new StringBuffer();
        // Same "memberId#!#lifeshareId" format as praise, but sent as a single string without an
        // explicit sessionCode entry.
        sb.append(MiscUtil.getMemberId(this.activity)).append("#!#")
                .append(lifeShares.get(position).getLifeshareId());

        String methodName = "cancelPraise";

        new ServiceRequestTask(this.activity, "LifeshareService",
                methodName, sb.toString(), this.requestListener, true).start();
    }

    @Override
    public final void onThirdAction(int position) {
        // Starts a top-level comment on the post. replying is cleared so a later submit is not
        // treated as a reply.
        this.replying = false;
        // A position of -1 leaves the previous replyTargetId in place. Here the field holds a
        // lifeshare id, not a member id as in onReply.
        if (position != -1) {
            this.replyTargetId = lifeShares.get(position).getLifeshareId();
        }
        this.commentPanel.setVisibility(View.VISIBLE);
        this.commentEditText.setHint("");
        KeyboardUtils.showKeyboard(commentEditText);
    }

    @Override
    public final void onFourthAction(int position) {
        // The share title formats the publisher's member name into share_title, and the link is
        // built from the post's own URL.
        AppHelper.showShareDialog(this.activity, false, null,
                this.activity.getString(R.string.share_content), String.format(
                        this.activity.getString(R.string.share_title),
                        lifeShares.get(position).getMemberName()),
                AppPrefs.buildTitleUrl(this.activity,
                        lifeShares.get(position).getLifeshareUrl()));
    }

    @Override
    public final void onDeleteComment(int position) {
        // 屏蔽发布者
        StringBuffer sb = new StringBuffer();
        // Sends "memberId#!#publisherId" to the shield method, so the target is the post's
        // publisher and not a comment.
        sb.append(MiscUtil.getMemberId(this.activity))
                .append("#!#")
                .append(lifeShares.get(position).getLifesharePublisher());

        String methodName = "shield";

        new ServiceRequestTask(this.activity, "LifeshareService",
                methodName, sb.toString(), this.shieldListener, true).start();
    }

    @Override
    public final int getCount() {
        return lifeShares.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.lifeShares.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay attached to a post when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LifeShareViewHolder viewHolder;
        // A row is inflated and its views looked up only when no recycled view exists. The holder
        // kept in the tag then lets later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new LifeShareViewHolder();
            convertView = this.inflater.inflate(R.layout.lifeshare_list_item,
                    null);
            viewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date);
            viewHolder.imageGrid = (GridView) convertView
                    .findViewById(R.id.image_grid);
            // This ImageView, found by R.id.arrow, later becomes the button that opens the
            // praise/comment action menu.
            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.arrow);
            viewHolder.praiseLayout = (LinearLayout) convertView
                    .findViewById(R.id.praise_layout);
            viewHolder.commentLayout = (LinearLayout) convertView
                    .findViewById(R.id.comment_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LifeShareViewHolder) convertView.getTag();
        }

        LifeShare lifeShare = this.lifeShares.get(position);
        viewHolder.titleText.setText(lifeShare.getLifeshareDate());
        viewHolder.dateText.setText(lifeShare.getLifeshareContent());
        // 根据位置得到对应的图片信息
        viewHolder.imageGrid.setAdapter(new PhotoListAdapter(this.activity,
                lifeShare.tranToSmallShowPhotoList(), lifeShare
                        .tranToBigShowPhotoList()));
        // The delete/shield area is shown only when the logged-in member published this post.
        if (MiscUtil.getMemberId(this.activity).equals(
                lifeShare.getLifesharePublisher())) {
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentLayout.setVisibility(View.GONE);
        }

        LinearLayout praiseLayout = viewHolder.praiseLayout;
        List<PraiseMember> praiseList = lifeShare.tranToPraiseMemberList();
        List<LifeShareComment> commentList = lifeShare.tranToCommentList();

        // The praise area stays visible when there is at least one praise or one comment, since
        // both are drawn inside it.
        if (praiseList.size() != 0 || commentList.size() != 0) {
            praiseLayout.setVisibility(View.VISIBLE);
        } else {
            // 默认设置时，如果没有评论，则取消显示
            praiseLayout.setVisibility(View.GONE);
        }

        // A new CommentLayout is created per bind, with this adapter as its reply, action and menu
        // listener, so row callbacks land in the methods above.
        CommentLayout commentLayout = new CommentLayout(this.activity,
                this.lifeShares.get(position).getLifeshareId(), this, this,
                this);

        commentLayout.setOrientation(LinearLayout.VERTICAL);

        commentLayout.setPraise(praiseList);

        // 如果既有赞又有评论，则在其间添加分隔线
        if (praiseList.size() != 0 && commentList.size() != 0) {
            // The divider is 1 pixel tall with 6 pixels of margin above and below. It is added
            // only when both praises and comments exist.
            LinearLayout.LayoutParams viewPraiseLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            TextView viewPraiseLine = new TextView(this.activity);
            viewPraiseLine.setBackgroundColor(this.activity.getResources()
                    .getColor(R.color.line));
            viewPraiseLp.setMargins(0, 6, 0, 6);
            commentLayout.addView(viewPraiseLine, viewPraiseLp);
        }

        for (LifeShareComment comment : commentList) {
            // An empty father id marks a top-level comment. Any other value is drawn as a reply
            // showing both member names and both avatars.
            if (comment.getLscommentFatherId().equals("")) {
                commentLayout.addComment(comment.getMemberName1(),
                        comment.getLscommentContent(),
                        comment.getLscommentMemberId(),
                        comment.getLscommentId(), comment.getMemberSmallImg1());
            } else {
                commentLayout.addReply(comment.getMemberName1(),
                        comment.getMemberName2(),
                        comment.getLscommentContent(),
                        comment.getLscommentMemberId(),
                        comment.getLscommentFatherMemberId(),
                        comment.getLscommentId(), comment.getMemberSmallImg1(),
                        comment.getMemberSmallImg2());
            }
        }
        // Clearing first keeps a recycled row from stacking the previous post's CommentLayout
        // beneath the new one.
        praiseLayout.removeAllViews();
        praiseLayout.addView(commentLayout);

        ImageView btnWithActionMenu = viewHolder.avatarView;
        LinearLayout btnReportDelete = viewHolder.commentLayout;

        // Listeners are created anew on each bind with the current position, so a recycled row
        // never acts on the post it showed before.
        btnWithActionMenu.setOnClickListener(new PraiseMenuClickListener(this,
                position, btnWithActionMenu));

        btnReportDelete.setOnClickListener(new DeleteLifeShareListener(this,
                position));
        
        // The send button sits in the shared panel, not in the row, so each getView call replaces
        // its listener with an equivalent one bound to this adapter.
        this.sendButton.setOnClickListener(new CommentSubmitListener(this));

        return convertView;
    }
}
