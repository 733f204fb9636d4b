/*
 * Lists comments or replies for one target and lets the user reply to a comment, copy it, or write
 * a new one. The type extra picks one of six back-end queries, and every handler checks it again.
 * Types 3, 2, 4 and the default send the target id in a "#!#"-joined string; types 0 and 6 send
 * the member id plus the session code. Each query runs on a ServiceListThread that reports to the
 * shared queryCallback, which holds the adapter and the pull list view. Writing or replying opens
 * MyselfCommentActivity with request code 3, or LoginActivity first (codes 1 and 5) when there is
 * neither a member id nor a token, and a code-3 result reloads the list.
 */
package com.ixvetor.jszx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.CommentListAdapter;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Comment;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.ScreenWidthPopup;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评论
 */
public class CommentsSection222 extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AppConstants, PullToRefreshBase.OnRefreshListener<ListView> {
	TextView footerTextView;
	CommentListAdapter adapter;
	PullToRefreshListView pullListView;
	private ListView innerListView;
	private MyApplication application;
	/**
	 * Result handler for every list query; onCreate replaces it once the adapter exists, so the
	 * earlier instance is kept only by the adapter.
	 */
	private CommentsListHandler queryCallback;
	LinearLayout loadingLayout;
	private ScreenWidthPopup popupWindow;
	/**
	 * Rows shown by the adapter; load more uses the comment id of the last item as the paging
	 * cursor, and list positions map to this list with an offset of one.
	 */
	List<Comment> comments = new ArrayList<Comment>();
	List<Comment> loadedComments = new ArrayList<Comment>();
	private TextView titleView2;

	/**
	 * Selects the service, the intent extras and the visible widgets; it comes from the type extra
	 * and is compared with equals, so it must not be null after onCreate.
	 */
	String type = "";
	/**
	 * First-page query string, targetId followed by "#!#"; onRefresh reuses it unchanged, so a
	 * pull always fetches the first page rather than the next one.
	 */
	private StringBuffer params;
	private RelativeLayout writeCommentLayout;
	private LinearLayout titleLayout;
	ProgressBar progressBar;
	private Member member = new Member();
	private String url;
	private String title;
	/**
	 * Stays empty for types 0 and 6, which query by member id instead.
	 */
	private String targetId = "";
	int totalCount = 0;
	private Intent intent;
	/**
	 * Set by onItemClick before the popup is shown; reply, copy and the code 1 login result all
	 * read it, together with the replies parsed from it.
	 */
	private Comment selectedComment;
	private List<Map<String, Object>> replies;
	TextView loadMoreButton;// "Load More..." button

	/**
	 * Resumes the flow that led to a finished child screen, keyed by request code: 3 after a
	 * comment was posted, 1 and 5 after a login started from reply or write, and 2, whose ids come
	 * from the shared MyApplication.paramMap. Other codes and non-OK results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 3) {//评论成功后刷新列表
			setResult(RESULT_OK);// 打开本页的页面据此刷新评论数
			progressBar.setVisibility(View.VISIBLE);
			footerTextView.setVisibility(View.GONE);
			// Rebuilds the first-page query from targetId, so a reload after posting starts from
			// the top even if more pages had been loaded.
			params = new StringBuffer();
			params.append(targetId).append("#!#");
			if (type.equals("3")) {
				new ServiceListThread<>(this, "InformationcentreService",
						"queryListInformationComment", params.toString(), queryCallback,
						Comment.class, loadedComments).start();
			} else if (type.equals("2")) {
				new ServiceListThread<>(this, "CompetitionApplyService",
						"queryListCompetitionComment", params.toString(), queryCallback,
						Comment.class, loadedComments).start();
			} else if (type.equals("0")) {
				// Types 0 and 6 are keyed on the signed-in member, not on targetId, and need the
				// session code as a second named parameter.
				StringBuffer paramsBuffer = new StringBuffer();
				paramsBuffer.append(member.getMemberId()).append("#!#");
				List<String[]> paramList = new ArrayList<>();
				paramList.add(new String[] { "params", paramsBuffer.toString() });
				paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
				new ServiceListThread<>(this, "MemberService", "queryListReply",
						paramList, queryCallback, Comment.class, loadedComments)
						.start();
			} else if (type.equals("6")) {
				StringBuffer paramsBuffer = new StringBuffer();
				paramsBuffer.append(member.getMemberId()).append("#!#");
				List<String[]> paramList = new ArrayList<>();
				paramList.add(new String[] { "params", paramsBuffer.toString() });
				paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
				new ServiceListThread<>(this, "MemberService", "queryListComment",
						paramList, queryCallback, Comment.class, loadedComments)
						.start();
			} else if (type.equals("4")) {
				new ServiceListThread<>(this, "InstructorService",
						"queryListInstructorComment", params.toString(), queryCallback,
						Comment.class, loadedComments).start();
			} else {
				new ServiceListThread<>(this, "GolfBookingService",
						"queryListVenuesComment", params.toString(), queryCallback,
						Comment.class, loadedComments).start();
			}
		} else if (resultCode == RESULT_OK && requestCode == 1) {
			// Login succeeded after tapping reply, so this builds the same reply request the reply
			// button sends, using the comment still held in selectedComment.
			Intent intent = new Intent(CommentsSection222.this,
					MyselfCommentActivity.class);
			if (type.equals("3")) {
				intent.putExtra("infoCentreId", selectedComment.getInfoCentreId());
			} else if (type.equals("2")) {
				intent.putExtra("competitionId", selectedComment.getCompetitionId());
			} else if (type.equals("0") || type.equals("6")) {
				intent.putExtra("TypeId", selectedComment.getTypeId());
				intent.putExtra("service_type", selectedComment.getType());
			} else if (type.equals("4")) {
				intent.putExtra("instructorId", selectedComment.getInstructorId());
			} else {
				intent.putExtra("venuesId", selectedComment.getVenuesId());
			}
			// Reply ids are the selected comment id followed by each parsed reply's CommentId,
			// comma-separated: comment 10 with replies 11 and 12 gives "10,11,12", and with no
			// replies it is just "10".
			StringBuffer buffer = new StringBuffer();
			buffer.append(selectedComment.getCommentId());
			if (replies.size() != 0) {
				buffer.append(",");
			}
			for (int i = 0; i < replies.size(); i++) {
				buffer.append(replies.get(i).get("CommentId"));
				if (i != replies.size() - 1) {
					buffer.append(",");
				}
			}
			intent.putExtra("reply", buffer.toString());
			intent.putExtra("MemberName", selectedComment.getMemberName());
			intent.putExtra("title", title);
			intent.putExtra("CommentContent", selectedComment.getCommentContent());
			intent.putExtra("comm_type", "1");
			intent.putExtra("type", type);
			startActivityForResult(intent, 3);
		} else if (resultCode == RESULT_OK && requestCode == 2) {
			// In this branch the ids and the reply text come from MyApplication.paramMap rather
			// than from selectedComment.
			Intent intent = new Intent(CommentsSection222.this,
					MyselfCommentActivity.class);
			if (type.equals("3")) {
				String id = (String) MyApplication.paramMap.get("InfoCentreId");
				intent.putExtra("infoCentreId", id);
			} else if (type.equals("2")) {
				String id = (String) MyApplication.paramMap.get("CompetitionId");
				intent.putExtra("competitionId", id);
			} else if (type.equals("0") || type.equals("6")) {
				// For types 0 and 6 the Service_type extra of the returned data chooses which id
				// key to forward, and values other than 3, 2 and 1 forward no id. The extra must
				// be present, because equals is called on it.
				String serviceType = data.getStringExtra("Service_type");
				if (serviceType.equals("3")) {
					String id = (String) MyApplication.paramMap.get("InfoCentreId");
					intent.putExtra("infoCentreId", id);
				} else if (serviceType.equals("2")) {
					String id = (String) MyApplication.paramMap.get("CompetitionId");
					intent.putExtra("competitionId", id);
				} else if (serviceType.equals("1")) {
					String id = (String) MyApplication.paramMap.get("VenuesId");
					intent.putExtra("venuesId", id);
				}
			} else {
				String id = (String) MyApplication.paramMap.get("VenuesId");
				intent.putExtra("venuesId", id);
			}
			intent.putExtra("reply", (String) MyApplication.paramMap.get("CommentId"));
			intent.putExtra("MemberName", (String) MyApplication.paramMap.get("MemberName"));
			intent.putExtra("CommentContent", (String) MyApplication.paramMap.get("CommentContent"));
			intent.putExtra("comm_type", "1");
			intent.putExtra("type", type);
			startActivityForResult(intent, 3);
		} else if (resultCode == RESULT_OK && requestCode == 5) {
			// Login succeeded after tapping write comment, so this opens the new-comment screen
			// (comm_type 0) for targetId; types other than 1 to 4 get no id extra.
			Intent intent = new Intent(CommentsSection222.this,
					MyselfCommentActivity.class);
			if (type.equals("1")) {
				intent.putExtra("venuesId", targetId);
			} else if (type.equals("2")) {
				intent.putExtra("competitionId", targetId);
			} else if (type.equals("3")) {
				intent.putExtra("infoCentreId", targetId);
			} else if (type.equals("4")) {
				intent.putExtra("instructorId", targetId);
			}
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			intent.putExtra("comm_type", "0");
			intent.putExtra("type", type);
			startActivityForResult(intent, 3);
		}
	}

	/**
	 * Dispatches clicks from the load-more footer, the write-comment bar and the popup buttons,
	 * then dismisses any popup that is open.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.loadMoreButton) {//查看更多评论
			loadMoreButton.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			// Requires comments to be non-empty, because the comment id of the last row is the
			// cursor for the next page.
			Comment comment = comments.get(comments.size() - 1);
			StringBuffer buffer = new StringBuffer();
			// For targetId 42 and last comment 17 the query string is "42#!#17"; it stays local,
			// so params keeps its first-page form.
			buffer.append(targetId).append("#!#").append(comment.getCommentId());
			if (type.equals("3")) {
				new ServiceListThread<>(this, "InformationcentreService",
						"queryListInformationComment", buffer.toString(), queryCallback,
						Comment.class, loadedComments, true).start();
			} else if (type.equals("2")) {
				new ServiceListThread<>(this, "CompetitionApplyService",
						"queryListCompetitionComment", buffer.toString(),
						queryCallback, Comment.class, loadedComments, true)
						.start();
			} else if (type.equals("0")) {
				StringBuffer paramsBuffer = new StringBuffer();
				paramsBuffer.append(member.getMemberId()).append("#!#")
						.append(comment.getCommentId());
				List<String[]> paramList = new ArrayList<String[]>();
				paramList.add(new String[] { "params", paramsBuffer.toString() });
				paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
				// Member-keyed types put the cursor after the member id, for example "7#!#17", and
				// pass (byte) 0 where the target-keyed calls pass true.
				new ServiceListThread<>(this, "MemberService", "queryListReply",
						paramList, queryCallback, Comment.class, loadedComments, (byte) 0)
						.start();
			} else if (type.equals("6")) {
				StringBuffer paramsBuffer = new StringBuffer();
				paramsBuffer.append(member.getMemberId()).append("#!#")
						.append(comment.getCommentId());
				List<String[]> paramList = new ArrayList<String[]>();
				paramList.add(new String[] { "params", paramsBuffer.toString() });
				paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
				new ServiceListThread<>(this, "MemberService", "queryListComment",
						paramList, queryCallback, Comment.class, loadedComments, (byte) 0)
						.start();
			} else if (type.equals("4")) {
				new ServiceListThread<>(this, "InstructorService",
						"queryListInstructorComment", buffer.toString(),
						queryCallback, Comment.class, loadedComments, true)
						.start();
			} else {	//评论会所
				new ServiceListThread<>(this, "GolfBookingService",
						"queryListVenuesComment", buffer.toString(), queryCallback,
						Comment.class, loadedComments, true).start();
			}
		} else if (v.getId() == R.id.replyButton) {//回复评论
			// Login is required only when both the member id and the user token are missing;
			// request code 1 lets onActivityResult resume the reply.
			if ((member == null || member.getMemberId() == null || member.getMemberId().equals(""))
					&& (application.getUserToken() == null|| application.getUserToken().equals(""))) {
				startActivityForResult(new Intent(this, LoginActivity.class), 1);
			} else {
				Intent intent = new Intent(CommentsSection222.this,
						MyselfCommentActivity.class);
				if (type.equals("3")) {
					intent.putExtra("infoCentreId", selectedComment.getInfoCentreId());
				} else if (type.equals("2")) {
					intent.putExtra("competitionId", selectedComment.getCompetitionId());
				} else if (type.equals("0") || type.equals("6")) {
					intent.putExtra("TypeId", selectedComment.getTypeId());
					intent.putExtra("service_type", selectedComment.getType());
				} else if (type.equals("4")) {
					intent.putExtra("instructorId", selectedComment.getInstructorId());
				} else {
					intent.putExtra("venuesId", selectedComment.getVenuesId());
				}
				// Same comma-separated id list as the code 1 path in onActivityResult.
				StringBuffer buffer = new StringBuffer();
				buffer.append(selectedComment.getCommentId());
				if (replies.size() != 0) {
					buffer.append(",");
				}
				for (int i = 0; i < replies.size(); i++) {
					buffer.append(replies.get(i).get("CommentId"));
					if (i != replies.size() - 1) {
						buffer.append(",");
					}
				}
				intent.putExtra("reply", buffer.toString());
				intent.putExtra("CommentContent", selectedComment.getCommentContent());
				intent.putExtra("comm_type", "1");
				// Member-keyed types cover several services, so the title comes from the comment's
				// own type name rather than from the page title.
				if (type.equals("0") || type.equals("6")) {
					intent.putExtra("title", selectedComment.getTypeName());
				} else {
					intent.putExtra("title", title);
				}
				intent.putExtra("url", url);
				intent.putExtra("type", type);
				startActivityForResult(intent, 3);
			}
		} else if (v.getId() == R.id.copyButton) {
			AppHelper.copyToClipboard(this, selectedComment.getCommentContent());
		} else if (v.getId() == R.id.shareButton) {
			AppHelper.showShareDialog(this, false, null, getString(R.string.app_share),
					selectedComment.getCommentContent() + "["
							+ selectedComment.getTypeName() + "]", "");
		} else if (v.getId() == R.id.writeCommentLayout) {//写评论
			// Request code 5 lets onActivityResult open the write screen once login succeeds.
			if ((member == null || member.getMemberId() == null || member.getMemberId().equals(""))
					&& (application.getUserToken()== null || application.getUserToken().equals(""))) {
				startActivityForResult(new Intent(this, LoginActivity.class), 5);
			} else {
				Intent intent = new Intent(CommentsSection222.this,
						MyselfCommentActivity.class);
				if (type.equals("1")) {
					intent.putExtra("venuesId", targetId);
				} else if (type.equals("2")) {
					intent.putExtra("competitionId", targetId);
				} else if (type.equals("3")) {
					intent.putExtra("infoCentreId", targetId);
				} else if (type.equals("4")) {
					intent.putExtra("instructorId", targetId);
				}
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				intent.putExtra("comm_type", "0");
				intent.putExtra("type", type);
				startActivityForResult(intent, 3);
			}
		}
		// Runs after every branch, including load more, so a popup left open from an earlier row
		// tap is closed too.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Reads the type and its extras, wires the footer and the listeners, builds the adapter, and
	 * starts the first-page query for that type.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.comments_section);
		MyApplication.isNetworkReady = true;
		intent = getIntent();
		// No null check follows, so the type extra is required.
		type = intent.getStringExtra("type");
		titleView2 = (TextView) findViewById(R.id.title);
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		writeCommentLayout = (RelativeLayout) findViewById(R.id.writeCommentLayout);
		AppHelper.setSingleLineEllipsis(titleView2);
		url = intent.getStringExtra("url");	//链接
		if (type.equals("3")) {		//资讯中心
			setTitle2(getString(R.string.information_comment));
			targetId = intent.getStringExtra("infoCentreId");
			title = intent.getStringExtra("infoCentreTitle");
			titleView2.setText(title);
		} else if (type.equals("2")) {
			setTitle2(getString(R.string.competition_comment));
			targetId = intent.getStringExtra("competitionId");
			title = intent.getStringExtra("competitionTitle");
			titleView2.setText(title);
		} else if (type.equals("0")) {
			setTitle2(getString(R.string.information_replay));
			//隐藏小标题和写评论按钮
			titleLayout.setVisibility(View.GONE);
			writeCommentLayout.setVisibility(View.GONE);
		} else if (type.equals("6")) {
			setTitle2(getString(R.string.mine_comment));
			//隐藏小标题和写评论按钮
			titleLayout.setVisibility(View.GONE);
			writeCommentLayout.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			setTitle2(getString(R.string.instructor_comment));
			targetId = intent.getStringExtra("instructorId");
			title = intent.getStringExtra("coachTitle");
			titleView2.setText(title);
		} else {
			setTitle2(getString(R.string.golf_comment));
			targetId = intent.getStringExtra("venuesId");
			title = intent.getStringExtra("venuesTitle");
			titleView2.setText(title);
		}
		progressBar = (ProgressBar) findViewById(R.id.progress);
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_list1);
		innerListView = pullListView.getRefreshableView();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is added before setAdapter is called at the end of this method, which
		// ListView requires on older Android versions.
		LinearLayout footerLayout = (LinearLayout) inflater.inflate(R.layout.load_more_footer, null);
		innerListView.addFooterView(footerLayout);
		loadMoreButton = (TextView)footerLayout.findViewById(R.id.loadMoreButton);//查看更多评论
		loadingLayout = (LinearLayout) footerLayout.findViewById(R.id.loadingLayout);
		footerTextView = (TextView) footerLayout.findViewById(R.id.FooterTextView);
		application = (MyApplication) getApplicationContext();
		member = application.getMember();
		// This first handler is built while adapter is still null, and it is the one passed to
		// CommentListAdapter.
		queryCallback = new CommentsListHandler(this, this, adapter);
		if (!type.equals("0") && !type.equals("6")) {
			// Every type except 0 and 6 needs a numeric count extra; a missing or non-numeric
			// value makes Integer.valueOf throw.
			totalCount = Integer.valueOf(intent.getStringExtra("count"));
		}
		pullListView.setOnRefreshListener(this);
		innerListView.setOnItemClickListener(this);
		loadMoreButton.setOnClickListener(this);
		writeCommentLayout.setOnClickListener(this);
		adapter = new CommentListAdapter(this, comments, application, member,
				type, queryCallback, progressBar, title, url);
		// Replaces the handler with one that holds the list view and the adapter; every query this
		// activity starts afterwards uses this one.
		queryCallback = new CommentsListHandler(this, this, pullListView, adapter);
		// Kept in the field for onRefresh and for the reload after posting.
		params = new StringBuffer();
		params.append(targetId).append("#!#");
		if (type.equals("3")) {
			new ServiceListThread<>(this, "InformationcentreService",
					"queryListInformationComment", params.toString(),
					queryCallback, Comment.class, loadedComments).start();
		} else if (type.equals("2")) {
			new ServiceListThread<>(this, "CompetitionApplyService",
					"queryListCompetitionComment", params.toString(),
					queryCallback, Comment.class, loadedComments).start();
		} else if (type.equals("0")) {
			StringBuffer paramsBuffer = new StringBuffer();
			paramsBuffer.append(member.getMemberId()).append("#!#");
			List<String[]> paramList = new ArrayList<String[]>();
			paramList.add(new String[] { "params", paramsBuffer.toString() });
			paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
			new ServiceListThread<>(this, "MemberService", "queryListReply",
					paramList, queryCallback, Comment.class, loadedComments)
					.start();
		} else if (type.equals("6")) {
			StringBuffer paramsBuffer = new StringBuffer();
			paramsBuffer.append(member.getMemberId()).append("#!#");
			List<String[]> paramList = new ArrayList<String[]>();
			paramList.add(new String[] { "params", paramsBuffer.toString() });
			paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
			new ServiceListThread<>(this, "MemberService", "queryListComment",
					paramList, queryCallback, Comment.class, loadedComments)
					.start();
		} else if (type.equals("4")) {
			new ServiceListThread<>(this, "InstructorService", "queryListInstructorComment",
					params.toString(), queryCallback, Comment.class, loadedComments).start();
		} else {
			new ServiceListThread<>(this, "GolfBookingService",
					"queryListVenuesComment", params.toString(), queryCallback, Comment.class, loadedComments).start();
		}
		innerListView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens an action popup, centred horizontally over the tapped row, that offers reply and copy.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows sit one position past their index and comments.size() + 1 is the load-more footer:
		// with 3 comments, positions 1 to 3 map to indices 0 to 2, and position 4 is skipped.
		if (position != comments.size() + 1) {
			popupWindow = new ScreenWidthPopup(CommentsSection222.this, R.layout.pop_up_layout);
			int w = popupWindow.getWidth();
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			// The horizontal offset centres the popup on screen: a 1080 px screen and a 900 px
			// popup give (1080 - 900) / 2 = 90.
			int gap = (screenWidth - w) / 2;
			selectedComment = comments.get(position - 1);
			replies = AppHelper.parseReplies(selectedComment, type);
			// The negative y offset lifts the popup from below the row. For popup height 200 and
			// row height 300, a comment without replies gets -(200 + 150) = -350 and one with
			// replies gets -(100 + 300) = -400.
			if (!selectedComment.getHaveReply().equals("1")) {
				gap = (screenWidth - w) / 2;
				int h = popupWindow.getHeight() + view.getHeight() / 2;
				popupWindow.showAsDropDown(view, gap, -h);
			} else {
				gap = (screenWidth - w) / 2;
				int h = popupWindow.getHeight() / 2 + view.getHeight();
				popupWindow.showAsDropDown(view, gap, -h);
			}
			View contentView = popupWindow.getPopupContent();
			Button replyButton = (Button) contentView.findViewById(R.id.replyButton);
			Button shareButton = (Button) contentView.findViewById(R.id.shareButton);
			Button copyButton = (Button) contentView.findViewById(R.id.copyButton);
			replyButton.setOnClickListener(this);
			// Share is hidden, so only reply and copy reach onClick from this popup.
			shareButton.setVisibility(View.GONE);
			copyButton.setOnClickListener(this);
		}
	}

	/**
	 * Pull-to-refresh reruns the first-page query for the type, reusing the params built in
	 * onCreate or in the last code-3 reload.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (type.equals("3")) {
			new ServiceListThread<>(this, "InformationcentreService", "queryListInformationComment",
					params.toString(), queryCallback, Comment.class, loadedComments).start();
		} else if (type.equals("2")) {
			new ServiceListThread<>(this, "CompetitionApplyService", "queryListCompetitionComment",
					params.toString(), queryCallback, Comment.class, loadedComments).start();
		} else if (type.equals("6")) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(member.getMemberId()).append("#!#");
			List<String[]> paramList = new ArrayList<String[]>();
			paramList.add(new String[] { "params", buffer.toString() });
			paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
			new ServiceListThread<>(this, "MemberService", "queryListComment",
					paramList, queryCallback, Comment.class, loadedComments).start();
		} else if (type.equals("0")) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(member.getMemberId()).append("#!#");
			List<String[]> paramList = new ArrayList<String[]>();
			paramList.add(new String[] { "params", buffer.toString() });
			paramList.add(new String[] { "sessionCode", MiscUtil.getSessionCode(this) });
			new ServiceListThread<>(this, "MemberService", "queryListReply",
					paramList, queryCallback, Comment.class, loadedComments)
					.start();
		} else if (type.equals("4")) {
			new ServiceListThread<>(this, "InstructorService", "queryListInstructorComment",
					params.toString(), queryCallback, Comment.class, loadedComments).start();
		}else {	//评论会所
			new ServiceListThread<>(this, "GolfBookingService", "queryListVenuesComment",
					params.toString(), queryCallback, Comment.class, loadedComments).start();
		}
	}
}
