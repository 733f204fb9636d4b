/*
 * Binds life-share posts to list rows and carries out every per-row action. getView fills a
 * recycled ViewHolder, builds the praise and comment block, and attaches fresh listeners that
 * capture the row position. Praise, unpraise and shield actions each start a ServiceListThread
 * with the payload "memberId#!#id". Each request has a result handler that gets this adapter. A
 * single comment input, found in container, serves all rows. onReply and onThirdAction set the
 * shared fields shareId, replying and the reply ids, which the submit listener reaches through
 * this adapter.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.friend.activity.FriendCirclePullDownHandler;
import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.image.TextClickSpan;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.friend.widget.CommentActionListener;
import com.ixvetor.friend.widget.CommentLayout;
import com.ixvetor.friend.widget.CommentMenuListener;
import com.ixvetor.friend.widget.PanelListener;
import com.ixvetor.friend.widget.ReplyListener;
import com.ixvetor.friend.widget.SmileyTextView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public final class LifeShareAdapter extends AbstractListAdapter implements ReplyListener,
		CommentActionListener, CommentMenuListener, AppConstants {
	/**
	 * Id of the share targeted by the latest praise, reply or comment action; each of those
	 * actions overwrites it.
	 */
	String shareId;
	String replyToMemberId;
	String replyToCommentId;
	/**
	 * Set true by onReply and reset to false by onThirdAction, so it tells whether the next submit
	 * is a reply or a new comment.
	 */
	boolean replying = false;

	/**
	 * Result list handed to every shield request; it is reused, not replaced.
	 */
	List<LifeShare> shieldResults = new ArrayList<LifeShare>();
	List<LifeShareComment> commentResults = new ArrayList<LifeShareComment>();
	/**
	 * Replaced with a new list before each praise or cancelPraise request.
	 */
	List<PraiseMember> praiseResults = new ArrayList<PraiseMember>();
	Context context;
	List<LifeShare> shares;
	LinearLayout container;
	private LoadingDialog sharePopup;
	private LayoutInflater inflater;
	/**
	 * 0 shows avatar and name with the time on the right; 1 hides both with the time on the left;
	 * other values leave those views as the recycled row had them.
	 */
	private int layoutMode;
	FriendCirclePullDownHandler callback;
	private TextView addButton;
	EditText commentInput;
	private PanelListener inputBar;
	/**
	 * Set by SeeMoreListener to the row whose text was last expanded or collapsed.
	 */
	int seeMorePosition;
	ViewHolder seeMoreHolder;

	public LifeShareAdapter(Activity context, List<LifeShare> shares, LinearLayout container,
			FriendCirclePullDownHandler callback, PanelListener inputBar, int layoutMode,
			LoadingDialog share_popup) {
		this.context = context;
		this.shares = shares;
		this.container = container;
		this.sharePopup = share_popup;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.layoutMode = layoutMode;
		this.callback = callback;

		// Both views are looked up in container, so container must hold these ids; one input bar
		// is shared by every row.
		this.addButton = (TextView)this.container.findViewById(R.id.fc_add_comment_btn);
		this.commentInput = (EditText)container.findViewById(R.id.fc_comment_input);
		this.inputBar = inputBar;
	}

	// 绑定 点赞 与 评论
	private void bindReactions(LifeShare share, LinearLayout reactLayout) {
		List<PraiseMember> praises = share.tranToPraiseMemberList();
		List<LifeShareComment> comments = share.tranToCommentList();

		// The block is hidden only when there are neither praises nor comments, but the
		// CommentLayout is still built and attached below.
		if (praises.size() == 0 && comments.size() == 0) {
			reactLayout.setVisibility(View.GONE);
		} else {
			reactLayout.setVisibility(View.VISIBLE);
		}

		// This adapter is passed as all three of the layout's listeners, so row reply, menu and
		// action events come back into the methods below.
		CommentLayout layout = new CommentLayout(context, share.getLifeshareId(), this, this, this);
		layout.setOrientation(LinearLayout.VERTICAL);

		// 叠加点赞列表
		layout.setPraise(praises);
		// The divider is added only when both praises and comments exist: a 1 px line with 6 px
		// above and below.
		if (praises.size() != 0 && comments.size() != 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);

			TextView split = new TextView(context);
			split.setBackgroundColor(context.getResources().getColor(R.color.friend_btn_blue));
			params.setMargins(0, 6, 0, 6);
			layout.addView(split, params);
		}

		// 叠加评论列表
		for (LifeShareComment com : comments) {
			// An empty father id marks a top-level comment; otherwise the comment is drawn as a
			// reply naming both members.
			if (com.getLscommentFatherId().equals("")) {
				layout.addComment(com.getMemberName1(), com.getLscommentContent(),
						com.getLscommentMemberId(), com.getLscommentId(), com.getMemberSmallImg1());
			} else {
				layout.addReply(com.getMemberName1(), com.getMemberName2(),
						com.getLscommentContent(), com.getLscommentMemberId(),
						com.getLscommentFatherMemberId(), com.getLscommentId(),
						com.getMemberSmallImg1(), com.getMemberSmallImg2());
			}
		}

		// reactLayout belongs to a recycled row, so its old CommentLayout must be removed before
		// the new one is added.
		reactLayout.removeAllViews();
		reactLayout.addView(layout);
	}

	@Override
	public final void onFirstAction(int ix) {
		// Local shares are skipped, so no praise request is sent for them.
		if (!shares.get(ix).isLocal()) {
			shareId = shares.get(ix).getLifeshareId();
			StringBuffer buffer = new StringBuffer();
			// For member 5 and share 77 the payload is "5#!#77".
			buffer.append(MiscUtil.getMemberId(context)).append("#!#").append(shareId);

			// A fresh list is given to each request, so a later request does not write into the
			// list an earlier one was handed.
			praiseResults = new ArrayList<PraiseMember>();
			ServiceListThread<PraiseMember> thread = new ServiceListThread<PraiseMember>(true, context,
					"LifeshareService", "praise", buffer.toString(),
					new PraiseResultHandler(this, (Activity)context, shareId),
					PraiseMember.class, praiseResults);
			thread.start();
		}
	}

	@Override
	public final void onReportComment(String cId, String shareId) {
		AppHelper.showConfirmDialog((Activity)context, R.string.general_txt_tip,
				R.string.fc_delete_reply_content, new DeleteCommentClickListener(this, shareId, cId));
	}

	@Override
	public final void onReply(String shareId, String cId, String userId, String pName) {
		// Stores the share and the two reply ids for the submit listener and shows pName in the
		// hint through fc_reply_to.
		this.replying = true;

		commentInput.setHint(String.format(context.getString(R.string.fc_reply_to), pName));

		this.shareId = shareId;
		this.replyToMemberId = cId;
		this.replyToCommentId = userId;
	}

	@Override
	public final void onSecondAction(int ix) {
		// Same flow as onFirstAction but calls cancelPraise; local shares are again skipped.
		if (!shares.get(ix).isLocal()) {
			shareId = shares.get(ix).getLifeshareId();
			StringBuffer buffer = new StringBuffer();
			buffer.append(MiscUtil.getMemberId(context)).append("#!#").append(shareId);

			praiseResults = new ArrayList<PraiseMember>();
			ServiceListThread<PraiseMember> thread = new ServiceListThread<PraiseMember>(true, context,
					"LifeshareService", "cancelPraise", buffer.toString(), new PraiseResultHandler(this,
							(Activity)context, shareId), PraiseMember.class, praiseResults);
			thread.start();
		}
	}

	@Override
	public final void onThirdAction(int ix) {
		// Leaves reply mode, so the next submit is a plain comment.
		replying = false;

		// ix -1 keeps the shareId already set, for example by an earlier action.
		if (ix != -1) {
			shareId = shares.get(ix).getLifeshareId();
		}

		container.setVisibility(View.VISIBLE);
		commentInput.setHint("");
		// inputBar may be null; the container and keyboard are still shown without it.
		if (inputBar != null) {
			inputBar.showPanel();
		}
		KeyboardUtils.showKeyboard(commentInput);
	}

	@Override
	public final void onFourthAction(int ix) {
		// Local shares cannot be shared; remote ones get a title, the publisher's name in the
		// text, and a URL built from the share's URL.
		if (!shares.get(ix).isLocal()) {
			String title = context.getString(R.string.fc_share_predict);
			String shareContent = String.format(context.getString(R.string.fc_share_content2),
					shares.get(ix).getMemberName());
			String shareUrl = AppPrefs.buildTitleUrl(context, shares.get(ix).getLifeshareUrl());
			AppHelper.showShareDialog(context, false, null, title, shareContent, shareUrl);
		}
	}

	@Override
	public final void onDeleteComment(int pos) {
		// Sends a shield request with the current member id and this share's publisher id;
		// ShareDeleteHandler gets the reply and shieldResults collects the result.
		StringBuffer buffer = new StringBuffer();
		buffer.append(MiscUtil.getMemberId(context)).append("#!#")
				.append(shares.get(pos).getLifesharePublisher());
		ServiceListThread<LifeShare> thread = new ServiceListThread<LifeShare>(true, context,
				"LifeshareService", "shield", buffer.toString(),
				new ShareDeleteHandler(this, (Activity)context), LifeShare.class, shieldResults);
		thread.start();
	}

	@Override
	public final int getCount() {
		return shares.size();
	}

	@Override
	public final Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row index itself is used as the item id.
		return position;
	}

	@Override
	public final View getView(int pos, View v, ViewGroup parent) {
		ViewHolder holder;
		// Inflate and look up child views only when no recycled view is given; a recycled row
		// reuses the holder stored in its tag.
		if (v == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.share_item, null);

			holder.avatar = (ImageView)v.findViewById(R.id.member_photo);
			holder.nameText = (TextView)v.findViewById(R.id.member_name);
			holder.timeText = (TextView)v.findViewById(R.id.create_time);
			holder.content = (SmileyTextView)v.findViewById(R.id.message);
			holder.seeMore = (TextView)v.findViewById(R.id.see_more);
			holder.imageGrid = (GridView)v.findViewById(R.id.share_imgs);
			holder.praiseIcon = (ImageView)v.findViewById(R.id.comment);
			holder.praiseLayout = (LinearLayout)v.findViewById(R.id.praiseLayout);
			holder.commentLayout = (LinearLayout)v.findViewById(R.id.reaction);
			holder.commentIcon = (ImageView)v.findViewById(R.id.photo_img);
			v.setTag(holder);
		} else {
			holder = (ViewHolder)v.getTag();
		}

		LifeShare share = shares.get(pos);
		if (layoutMode == 0) {
			holder.avatar.setVisibility(View.VISIBLE);
			String pageUrl = AppPrefs.buildPageUrl(context, share.getMemberSmallImg());
			imageLoader.displayImage(pageUrl, holder.avatar, roundedOptions);
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(share.getMemberName());

			// The whole name becomes one span carrying the publisher id and name;
			// LinkMovementMethod is required for taps on that span to reach it.
			SpannableString spanableInfo = new SpannableString(share.getMemberName());
			TextClickSpan clickSpan = new TextClickSpan(context,
					share.getLifesharePublisher(), share.getMemberName());
			spanableInfo.setSpan(clickSpan, 0, spanableInfo.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);

			holder.nameText.setText(spanableInfo);
			holder.nameText.setMovementMethod(LinkMovementMethod.getInstance());
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.timeText
					.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			holder.timeText.setLayoutParams(params);
		} else if (layoutMode == 1) {
			holder.avatar.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.GONE);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.timeText
					.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			holder.timeText.setLayoutParams(params);
		}
		holder.timeText.setText(share.getLifeshareDate());

		holder.content.setText(share.getLifeshareContent());
		// Null content hides the see-more link; otherwise a runnable is posted to the text view's
		// queue to decide its state later.
		if (share.getLifeshareContent() != null) {
			holder.content.post(new ExpandTextRunnable(this, holder, share));
		} else {
			holder.seeMore.setVisibility(View.GONE);
		}

		// 初始化 imageGrid
		if (share.tranToBigShowPhotoList().size() == 1) {
			holder.commentIcon.setVisibility(View.VISIBLE);
			holder.imageGrid.setVisibility(View.GONE);

			// Local shares load from a file URI and disable the praise icon, matching the skip of
			// local shares in the praise actions.
			if (share.isLocal()) {
				String imagePath = PhotoManager.toFileUri(share.getLocalImgs().get(0).getImagePath());
				imageLoader.displayImage(imagePath, holder.commentIcon, rgb565Options);
				holder.praiseIcon.setEnabled(false);
			} else {
				String path = share.tranToBigShowPhotoList().get(0);
				String imagePath = AppPrefs.buildPageUrl(context, path);
				imageLoader.displayImage(imagePath, holder.commentIcon, rgb565CachedOptions);
				holder.praiseIcon.setEnabled(true);
			}
		} else {
			holder.commentIcon.setVisibility(View.GONE);
			holder.imageGrid.setVisibility(View.VISIBLE);

			if (share.isLocal()) {
				holder.imageGrid.setAdapter(new PhotoListAdapter(context, share.getLocalImgs()));
				holder.praiseIcon.setEnabled(false);
			} else {
				holder.imageGrid.setAdapter(new PhotoListAdapter(context, share
						.tranToSmallShowPhotoList(), share.tranToBigShowPhotoList()));
				holder.praiseIcon.setEnabled(true);
			}
		}

		// 只有自己的动态，才能删除
		if (MiscUtil.getMemberId(context).equals(share.getLifesharePublisher())) {
			holder.commentLayout.setVisibility(View.VISIBLE);
		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}

		bindReactions(share, holder.praiseLayout);

		View seeMoreView = holder.seeMore;
		View contentView = holder.content;
		View praiseIcon = holder.praiseIcon;
		View memberInfoView = holder.avatar;
		View deleteSharView = holder.commentLayout;
		View commentIcon = holder.commentIcon;
		LifeShare shareFinal = shares.get(pos);

		// Listeners are recreated on every bind so a recycled row never keeps the position of the
		// post it showed before.
		commentIcon.setOnClickListener(new ZoomPhotoListener(this, shareFinal, pos));
		seeMoreView.setOnClickListener(new SeeMoreListener(this, holder, pos, shareFinal));
		contentView.setOnLongClickListener(new ContentLongClickListener(this, pos));
		praiseIcon.setOnClickListener(new PraiseClickListener(this, pos, praiseIcon));
		memberInfoView.setOnLongClickListener(new ShareLongClickListener(this, pos, memberInfoView));
		memberInfoView.setOnClickListener(new MemberCircleClickListener(this, pos));
		deleteSharView.setOnClickListener(new DeleteShareClickListener(this, shareFinal, pos));
		// The shared submit button gets a new listener on every getView call; the latest one
		// replaces the previous one.
		addButton.setOnClickListener(new CommentSubmitClickListener(this));

		return v;
	}
}
