/*
 * Shows one friend-circle post that arrives as the "Lifeshare" parcelable extra, with its avatar,
 * name, date, text, photos, praises and comments, and lets the user praise, comment, reply, share,
 * delete it or open the publisher's circle. onCreate fills the views from that LifeShare and calls
 * bindPraiseAndComments, which rebuilds a CommentLayout inside praiseLayout. Praise and comment
 * actions build "#!#"-joined parameter strings and start network threads whose handlers receive
 * results into the praises or comments lists. onThirdAction or onReply must run before the send
 * button, because they set replying, lifeshareId, replyCommentId and replyFatherId, which the send
 * branch reads.
 */
package com.ixvetor.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetor.friend.adapter.PhotoListAdapter;
import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.image.TextClickSpan;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.friend.model.PraiseMember;
import com.ixvetor.friend.widget.CommentActionListener;
import com.ixvetor.friend.widget.CommentActionPopup;
import com.ixvetor.friend.widget.CommentLayout;
import com.ixvetor.friend.widget.CommentMenuListener;
import com.ixvetor.friend.widget.ReplyListener;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示一个评论。 包含显示状态，而且可以进行评论。
 */
public class FriendOneLifeActivity extends BaseActivity implements
		View.OnClickListener, ReplyListener, CommentActionListener,
		CommentMenuListener, AppConstants, ImageOptions {

	/**
	 * Set by onReply to the member id of the comment being answered; sent as the third field of a
	 * "reviewComments" request.
	 */
	private String replyFatherId;
	private String replyCommentId;
	/**
	 * Input bar that holds the send button and edit field; shown by onThirdAction and hidden again
	 * after each send.
	 */
	private View commentLayout;
	private ImageView singlePhotoView;
	private TextView tipView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView dateView;
	private TextView contentView2;
	private GridView photoGrid;
	private ImageView moreButton;
	LinearLayout praiseLayout; // 显示点赞和评论
	private LinearLayout deleteButton;
	LifeShare share; // 保存当前显示的好友圈对象
	private TextView sendButton; // 发布按钮
	private EditText commentInput; // 评论输入框
	private String lifeshareId; // 回复用的Id
	private boolean replying = false; // 当前是否处于回复状态 { false: 正常发布评论，true：回复评论}

	// 评论的数据
	List<LifeShareComment> comments = new ArrayList<LifeShareComment>();
	// 赞的数据
	List<PraiseMember> praises = new ArrayList<PraiseMember>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.my_friend_detail);
		setTitle2(getString(R.string.example_friend_detail));

		// Every later step dereferences share, so the activity only works when started with this
		// extra.
		share = getIntent().getParcelableExtra("Lifeshare");

		avatarView = (ImageView) findViewById(R.id.poto_image);
		nameView = (TextView) findViewById(R.id.name_text);
		dateView = (TextView) findViewById(R.id.date_text);
		contentView2 = (TextView) findViewById(R.id.content_text);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		moreButton = (ImageView) findViewById(R.id.more_button);
		praiseLayout = (LinearLayout) findViewById(R.id.praise_layout);
		deleteButton = (LinearLayout) findViewById(R.id.delete_button);
		singlePhotoView = (ImageView) findViewById(R.id.photo_single);
		commentLayout = findViewById(R.id.editer_layout);
		// Send button and edit field are looked up inside the input bar rather than the whole
		// content view.
		sendButton = (TextView) commentLayout.findViewById(R.id.send_button);
		commentInput = (EditText) commentLayout.findViewById(R.id.edit);
		tipView = (TextView) findViewById(R.id.commenttip_text);

		imageLoader.displayImage(
				AppPrefs.buildPageUrl(this, share.getMemberSmallImg()),
				avatarView, roundedOptions);
		// The plain name set here is replaced a few lines below by a clickable span over the same
		// text.
		nameView.setText(share.getMemberName());
		{
			SpannableString ss = new SpannableString(share.getMemberName());
			TextClickSpan slice = new TextClickSpan(FriendOneLifeActivity.this,
					share.getLifesharePublisher(), share.getMemberName());
			// The span covers the whole name, from 0 to its length, and carries the publisher id,
			// so a tap anywhere on the name reaches TextClickSpan.
			ss.setSpan(slice, 0, ss.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			nameView.setText(ss);

			// Without LinkMovementMethod the TextView would not pass taps to the span.
			nameView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		dateView.setText(share.getLifeshareDate());
		contentView2.setText(share.getLifeshareContent());
		share.getLifeshareContent();
		tipView.setVisibility(View.GONE);
		// 显示单张图片或者多张图片
		if (share.tranToBigShowPhotoList().size() == 1) {
			singlePhotoView.setVisibility(View.VISIBLE);
			photoGrid.setVisibility(View.GONE);
			imageLoader.displayImage(
					AppPrefs.buildPageUrl(this, share.tranToBigShowPhotoList()
							.get(0)), singlePhotoView, rgb565CachedOptions);
		} else {
			singlePhotoView.setVisibility(View.GONE);
			photoGrid.setVisibility(View.VISIBLE);
			photoGrid.setAdapter(new PhotoListAdapter(this, share
					.tranToSmallShowPhotoList(), share.tranToBigShowPhotoList()));
		}
		// 是否显示删除按钮
		if (MiscUtil.getMemberId(this).equals(share.getLifesharePublisher())) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		// 显示评论和赞的内容
		bindPraiseAndComments(share, praiseLayout);
		avatarView.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	// 绑定赞和评论到指定的layout中
	public final void bindPraiseAndComments(LifeShare share,
			LinearLayout layout) {
		List<PraiseMember> pl = share.tranToPraiseMemberList();
		List<LifeShareComment> cl = share.tranToCommentList();
		// The block is hidden only when both lists are empty; one praise and no comments still
		// shows it.
		if (pl.size() == 0 && cl.size() == 0) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}

		// This activity is passed for all three listener arguments, so events raised inside the
		// layout come back to this class's callback methods.
		CommentLayout contentLayout = new CommentLayout(this,
				share.getLifeshareId(), this, this, this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		contentLayout.setPraise(pl);
		// A 1-pixel divider with 6-pixel top and bottom margins separates praises from comments,
		// added only when both exist.
		if (pl.size() != 0 && cl.size() != 0) {
			LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			View divider = new TextView(FriendOneLifeActivity.this);
			divider.setBackgroundColor(getResources().getColor(
					R.color.divider_line_color));
			line.setMargins(0, 6, 0, 6);
			contentLayout.addView(divider, line);
		}

		for (LifeShareComment comment : cl) {
			// An empty father id marks a top-level comment; any other value is a reply, drawn with
			// both member names and both avatars.
			if (comment.getLscommentFatherId().equals("")) {
				contentLayout.addComment(comment.getMemberName1(),
						comment.getLscommentContent(),
						comment.getLscommentMemberId(),
						comment.getLscommentId(), comment.getMemberSmallImg1());

			} else {
				contentLayout.addReply(comment.getMemberName1(),
						comment.getMemberName2(),
						comment.getLscommentContent(),
						comment.getLscommentMemberId(),
						comment.getLscommentFatherMemberId(),
						comment.getLscommentId(), comment.getMemberSmallImg1(),
						comment.getMemberSmallImg2());
			}
		}

		// Old views are removed first, so calling this method again replaces the block instead of
		// stacking a second copy.
		layout.removeAllViews();
		layout.addView(contentLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_button: // 点赞或"评论"
			// added becomes true when any praise already carries the current member id; the popup
			// gets it so it can tell whether this member has praised the post.
			boolean added = false;
			for (PraiseMember praiseMember : share.tranToPraiseMemberList()) {
				if (praiseMember.getPraiseMemberId().equals(
						MiscUtil.getMemberId(this))) {
					added = true;
				}
			}
			CommentActionPopup caPopup = new CommentActionPopup(this, this,
					added, 0);
			// The popup drops from moreButton, shifted 300 pixels left and up by the button's own
			// height so it sits level with the button.
			caPopup.popupWindow
					.showAsDropDown(moreButton, -300, -moreButton.getHeight());
			break;
		case R.id.delete_button: // 删除 (是自己发布好友圈才显示)
			// Delete parameters are "lifeshareId#!#memberId"; DeleteLifeHandler receives the
			// service result.
			StringBuffer para = new StringBuffer();
			para.append(share.getLifeshareId()).append("#!#")
					.append(MiscUtil.getMemberId(this));
			new ServiceRequestTask(this, "LifeshareService", "del", para.toString(),
					new DeleteLifeHandler(this, this), true).start();

			break;
		case R.id.send_button: // 发送评论
			// A reply sends five fields in this order: member id, post id, the id of the member
			// being answered, the text, and the id of the answered comment, to "reviewComments".
			if (replying) { // 回复评论
				para = new StringBuffer();
				para.append(MiscUtil.getMemberId(this)).append("#!#")
						.append(lifeshareId).append("#!#")
						.append(replyFatherId).append("#!#")
						.append(commentInput.getText()).append("#!#")
						.append(replyCommentId);
				new ServiceListThread<LifeShareComment>(true, this,
						"LifeshareService", "reviewComments", para.toString(),
						new CommentLoadHandler(this, this, lifeshareId),
						LifeShareComment.class, comments).start();
			} else { // 正常发表评论
				// A plain comment sends only member id, post id and text to "commentLifeshare";
				// both branches load their result into comments through CommentLoadHandler.
				para = new StringBuffer();
				para.append(MiscUtil.getMemberId(this)).append("#!#")
						.append(lifeshareId).append("#!#")
						.append(commentInput.getText());
				new ServiceListThread<LifeShareComment>(true, this,
						"LifeshareService", "commentLifeshare", para.toString(),
						new CommentLoadHandler(this, this, lifeshareId),
						LifeShareComment.class, comments).start();
			}
			// Clearing is safe here because StringBuffer.append already copied the text into para
			// before the thread started.
			commentInput.setText("");
			KeyboardUtils.hideKeyboard(commentInput);
			commentLayout.setVisibility(View.GONE);
			break;
		case R.id.poto_image: // 跳转到【个人好友圈】
			// Opens the publisher's own circle, in mode 1, keyed by publisher id and name.
			Intent i = new Intent(this, FriendCircleActivity.class);
			i.putExtra("type", 1);
			i.putExtra("memberId", share.getLifesharePublisher());
			i.putExtra("memberName", share.getMemberName());
			startActivity(i);
			break;
		default:
			break;
		}
	}

	@Override
	public void onThirdAction(int position) {
		// 发表评论
		replying = false;
		// A position of -1 keeps whatever lifeshareId an earlier call left. Resetting replying
		// here makes the next send a plain comment, even after onReply.
		if (position != -1) {
			lifeshareId = share.getLifeshareId();
		}
		// 显示输入框
		commentLayout.setVisibility(View.VISIBLE);
		// Clearing the hint removes the "reply to" text that onReply may have set.
		commentInput.setHint("");
		KeyboardUtils.showKeyboard(commentInput);
	}

	@Override
	public void onFourthAction(int position) {
		// 分享此动态
		AppHelper.showShareDialog(this, false, null,
				getString(R.string.share_title),
				String.format(getString(R.string.share_friend_content),
						share.getMemberName()),
				AppPrefs.buildTitleUrl(this, share.getLifeshareUrl()));
	}

	@Override
	public void onFirstAction(int position) {
		// 赞
		StringBuffer para = new StringBuffer();
		// Praise and cancel both send "memberId#!#lifeshareId" and differ only in the service
		// method; results land in praises through PraiseLoadHandler.
		para.append(MiscUtil.getMemberId(this)).append("#!#")
				.append(share.getLifeshareId());
		new ServiceListThread<PraiseMember>(true, this, "LifeshareService",
				"praise", para.toString(), new PraiseLoadHandler(this, this,
						share.getLifeshareId()), PraiseMember.class, praises)
				.start();
	}

	@Override
	public void onSecondAction(int position) {
		// 取消点赞
		StringBuffer para = new StringBuffer();
		para.append(MiscUtil.getMemberId(this)).append("#!#")
				.append(share.getLifeshareId());
		new ServiceListThread<PraiseMember>(true, this, "LifeshareService",
				"cancelPraise", para.toString(), new PraiseLoadHandler(this,
						this, share.getLifeshareId()), PraiseMember.class,
				praises).start();
	}

	@Override
	public void onDeleteComment(int position) {
		// 这里不需要监听此事件

	}

	@Override
	public void onReply(String lifeshareId, String replyCommentId,
			String fromMemerId, String toMemberName) {
		// 回复
		replying = true;
		// onReply only records the target and sets the hint; it does not show the input bar or the
		// keyboard.
		commentInput.setHint(String.format(getString(R.string.reply_hint),
				toMemberName));
		this.lifeshareId = lifeshareId;
		this.replyCommentId = replyCommentId;
		this.replyFatherId = fromMemerId;
	}

	@Override
	public void onReportComment(String commentId, String lifeshareId) {
		// Nothing is deleted until the user confirms; DeleteCommentListener gets both the post id
		// and the comment id.
		AppHelper.showConfirmDialog(this, R.string.common_dialog_title,
				R.string.delete_reply, new DeleteCommentListener(this,
						lifeshareId, commentId));
	}
}
