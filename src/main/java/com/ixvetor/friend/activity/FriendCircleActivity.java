/*
 * A pull-to-refresh feed of life shares with two modes, chosen by the "type" extra. Type 0 queries
 * "queryall" with the current member's id and shows a header with that member's avatar, name and
 * unread badge. Type 1 queries "queryMineall" for the member passed in, shows that member's
 * avatar, and hides the publish button. Each request asks `ServiceListThread` for 20 shares using
 * "memberId#!#lastShareId#!#20": pulling down clears the cursor, while pulling up uses the last
 * shown share's id. A share published through request 15 is put at the top and then uploaded. The
 * badge view and its format are static, so the broadcast receiver can reach the live header.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.friend.adapter.LifeShareAdapter;
import com.ixvetor.friend.image.KeyboardUtils;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.widget.PanelListener;
import com.ixvetor.friend.widget.SmileyEditText;
import com.ixvetor.friend.widget.SmileyView;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleActivity extends BaseNoTitleActivity implements OnClickListener, OnItemClickListener, AppConstants, ImageOptions, OnRefreshListener2<ListView> {

	private ImageView backButton;

	private ImageView headerAvatar;

	private TextView headerName;

	private TextView titleView;

	private ImageView publishButton;

	/**
	 * The pull-to-refresh wrapper; its inner `ListView` (`listContent`) holds the header and the
	 * adapter.
	 */
	PullToRefreshListView shareListView;

	private RelativeLayout messageLayout;

	SmileyView inputBar;

	Member currentMember;

	private LinearLayout inputContainer;

	LifeShareAdapter shareAdapter;

	LoadingDialog loadingDialog;

	private PanelListener smileyListener;

	/**
	 * Static, so `updateUnreadBadge` can be reached without an instance; it stays null unless a
	 * type 0 screen has created its header.
	 */
	static private TextView unreadBadge;

	static private String unreadBadgeFormat;

	/**
	 * `shares` is the adapter's data, while `loadedShares` is the separate list each request
	 * thread is given.
	 */
	List<LifeShare> shares = new ArrayList<LifeShare>();

	List<LifeShare> loadedShares = new ArrayList<LifeShare>();

	private ListView listContent;

	/**
	 * Paging cursor: empty asks for the newest page, and otherwise it holds the id of the last
	 * share already shown.
	 */
	private String lastShareId = "";

	int page = 1;

	private int listType = 0;

	/**
	 * Stays "queryall" for any type other than 1.
	 */
	private String queryAction = "queryall";

	private String memberId = "";

	private String memberName = "";

	private String memberSmallImg = "";

	String memberBigImg = "";

	private LifeShareUploadHandler uploadHandler;

	private SmileyEditText editText;

	/**
	 * Example parameters for member id "123": "123#!##!#20". The loading dialog shown here is
	 * dismissed in `onResume`.
	 */
	private void loadShares() {
		lastShareId = "";
		loadingDialog.show();
		StringBuffer params = new StringBuffer();
		params.append(memberId).append("#!#").append(lastShareId).append("#!#").append(20);
		new ServiceListThread<LifeShare>(FriendCircleActivity.this, "LifeshareService", queryAction, params.toString(), new FriendCircleRefreshHandler(FriendCircleActivity.this, this, shareListView, shareAdapter), LifeShare.class, loadedShares).start();
	}

	/**
	 * Example: 5 shows "5", 150 shows "99+", and 0 or less hides the badge. The null check covers
	 * type 1 screens and the period after the owning activity is destroyed.
	 */
	static void updateUnreadBadge(int unreadCount) {
		if (unreadBadge != null) {
			if (unreadCount > 0) {
				String unreadStr = unreadCount > 99 ? "99+" : unreadCount + "";
				unreadBadge.setVisibility(View.VISIBLE);
				unreadBadge.setText(String.format(unreadBadgeFormat, unreadStr));
			} else {
				unreadBadge.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 15 is `FriendPublishActivity`; the returned share is shown at the top at once,
		// before any upload.
		if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
			LifeShare share = data.getParcelableExtra("LifeShare");

			shares.add(0, share);
			shareAdapter.notifyDataSetChanged();

			// A share with no local images and empty text only raises a toast. A text-only share
			// sends `UPLOAD_SUCCESS` straight to a new upload handler, since no photo upload has
			// to come first.
			if (share.getLocalImgs().size() == 0) {
				if (share.getLifeshareContent().equals("")) {
					Toast
							.makeText(FriendCircleActivity.this, FriendCircleActivity.this.getString(R.string.publish_share_without_attachemnt), Toast.LENGTH_LONG)
							.show();
				} else {
					Message msg2 = Message.obtain();
					msg2.what = ResultCode.UPLOAD_SUCCESS.getCode();
					msg2.obj = "";
					uploadHandler = new LifeShareUploadHandler(
							FriendCircleActivity.this, FriendCircleActivity.this,
							share);
					uploadHandler.sendMessage(msg2);
				}
			} else {
				new PhotoUploadThread(this, this, share).start();
			}
		} else if (requestCode == 16) {
			loadShares();
		} else if (requestCode == 22) {
			onPullDownToRefresh(shareListView);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else if (id == R.id.publish_btn) {
			// When logged out, the login screen is opened without a result, so nothing is
			// published from this tap.
			if (!MiscUtil.isLoggedIn(FriendCircleActivity.this)) {
				Intent loginIntent = new Intent(FriendCircleActivity.this, LoginActivity.class);
				startActivity(loginIntent);
			} else {
				Intent publishIntent = new Intent(FriendCircleActivity.this, FriendPublishActivity.class);
				FriendCircleActivity.this.startActivityForResult(publishIntent, 15);
			}

		} else if (id == R.id.unread_message) {
			Intent messageIntent = new Intent(FriendCircleActivity.this, FriendUnreadMessageActivity.class);
			FriendCircleActivity.this.startActivityForResult(messageIntent, 16);
			// The keyboard and comment bar are closed before leaving for the message screen.
			KeyboardUtils.hideKeyboard(editText);
			inputContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_circle);

		this.listType = getIntent().getIntExtra("type", 0);

		if (listType == 0) {
			this.queryAction = "queryall";
		} else if (listType == 1) {
			this.queryAction = "queryMineall";
		}

		// 球友圈按当前会员查询(屏蔽的会员不显示), 个人圈按所看的会员查询
		this.memberId = listType == 0 ? MiscUtil.getMemberId(this) : getIntent().getStringExtra("memberId");
		this.memberName = getIntent().getStringExtra("memberName");
		this.memberSmallImg = getIntent().getStringExtra("memberSmallImg");
		this.memberBigImg = getIntent().getStringExtra("memberBigImg");

		smileyListener = new VisibilityListener(this);
		loadingDialog = LoadingDialog.createTransparent(this);

		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back_btn);
		publishButton = (ImageView) findViewById(R.id.publish_btn);
		shareListView = (PullToRefreshListView) findViewById(R.id.friend_list);
		shareListView.setMode(Mode.BOTH);
		inputContainer = (LinearLayout) findViewById(R.id.input_bar_container);

		editText = (SmileyEditText) findViewById(R.id.input_bar_edit);
		inputBar = new SmileyView(editText, this);
		// The input bar is added to the container full width, with a 16-pixel top margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 16, 0, 0);
		inputContainer.addView(inputBar, params);

		messageLayout = (RelativeLayout) findViewById(R.id.message_layout);

		listContent = shareListView.getRefreshableView();

		// A header exists only for types 0 and 1, and the type checks below stay in step with it,
		// so `headerAvatar` is used only when one was set here.
		if (listType == 0) {
			LayoutInflater inflater = LayoutInflater.from(FriendCircleActivity.this);
			View header = inflater.inflate(R.layout.friend_head_mycircle, null, false);
			headerAvatar = (ImageView) header.findViewById(R.id.header_avatar);
			headerName = (TextView) header.findViewById(R.id.header_textview);
			unreadBadge = (TextView) header.findViewById(R.id.unread_message);
			currentMember = MiscUtil.getCurrentMember(FriendCircleActivity.this);
			headerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The avatar URL is built from the member's stored small-image path.
			imageLoader.displayImage(AppPrefs.buildPageUrl(FriendCircleActivity.this, currentMember.getMemberSmallImg()), headerAvatar, roundedOptions);
			headerName.setText(currentMember.getMemberPetName());
			listContent.addHeaderView(header);
		} else if (listType == 1) {
			LayoutInflater inflater = LayoutInflater.from(FriendCircleActivity.this);
			View header = inflater.inflate(R.layout.friend_head_mypage, null, false);
			headerAvatar = (ImageView) header.findViewById(R.id.header_avatar);
			headerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageLoader.displayImage(AppPrefs.buildPageUrl(FriendCircleActivity.this, memberSmallImg), headerAvatar, roundedOptions);
			listContent.addHeaderView(header);
		}

		// The adapter receives the input container and smiley listener, so list items can open the
		// comment bar.
		shareAdapter = new LifeShareAdapter(FriendCircleActivity.this, shares, inputContainer, new FriendCirclePullDownHandler(this, this), this.smileyListener, listType, loadingDialog);

		listContent.setAdapter(shareAdapter);

		// Set here, before `onResume` first calls `updateUnreadBadge`, which formats with it.
		unreadBadgeFormat = getString(R.string.unread_message_counter_format);

		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		shareListView.setOnRefreshListener(this);
		messageLayout.setOnClickListener(this);
		listContent.setOnItemClickListener(this);
		// Only the type 0 header has an unread badge to click.
		if (listType == 0) {
			unreadBadge.setOnClickListener(this);
		}

		editText.setSmileyListener(smileyListener);

		if (listType == 0) {
			headerAvatar.setOnClickListener(new FriendCircleMemberClickListener(
					FriendCircleActivity.this));
			headerAvatar.setOnLongClickListener(new FriendCircleLongClickListener(
					FriendCircleActivity.this));
		} else if (listType == 1) {
			headerAvatar.setOnClickListener(new FriendCirclePhotoClickListener(
					FriendCircleActivity.this));
		}

		if (listType == 0) {
			publishButton.setVisibility(View.VISIBLE);
			titleView.setText(getString(R.string.my_friend_circle));
		} else if (listType == 1) {
			publishButton.setVisibility(View.GONE);
			titleView.setText(memberName);
		}

		loadShares();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping any row closes the keyboard and the comment bar.
		KeyboardUtils.hideKeyboard(editText);
		inputContainer.setVisibility(View.GONE);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer params = new StringBuffer();
		// Clearing the cursor makes this request return the newest 20 shares, handled by the
		// refresh handler.
		lastShareId = "";
		params.append(memberId).append("#!#").append(lastShareId).append("#!#").append(20);
		new ServiceListThread<LifeShare>(FriendCircleActivity.this, "LifeshareService", queryAction, params.toString(), new FriendCircleRefreshHandler(FriendCircleActivity.this, this, shareListView, shareAdapter), LifeShare.class, loadedShares).start();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		StringBuffer params = new StringBuffer();
		// With an empty list the cursor stays as it was, so after a reset this fetches the first
		// page again.
		if (shares.size() > 0) {
			lastShareId = shares.get(shares.size() - 1).getLifeshareId();
		}
		params.append(memberId).append("#!#").append(lastShareId).append("#!#").append(20);
		// The load-more handler is used here, unlike the refresh handler used by pull-down.
		new ServiceListThread<LifeShare>(FriendCircleActivity.this, "LifeshareService", queryAction, params.toString(), new FriendCircleLoadMoreHandler(FriendCircleActivity.this, this, shareListView, shareAdapter), LifeShare.class, loadedShares).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the dialog shown by `loadShares` when the screen comes back.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		ShareSDK.initSDK(this);
		// The badge is refreshed from the unread count stored in preferences.
		updateUnreadBadge(AppPrefs.getFriendUnreadCount(this));
		if (listType == 0) {
			// The current member is read again on resume, so changes to the name or avatar made on
			// other screens show up in the header.
			currentMember = MiscUtil.getCurrentMember(FriendCircleActivity.this);
			if (headerName != null) {
				headerName.setText(currentMember.getMemberPetName());
			}
			if (headerAvatar != null) {
				imageLoader.displayImage(AppPrefs.buildPageUrl(FriendCircleActivity.this, currentMember.getMemberSmallImg()), headerAvatar, roundedOptions);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The badge is cleared only if it belongs to this instance, so destroying an older screen
		// after a newer one set the static badge does not drop the newer view.
		if (unreadBadge != null && unreadBadge.getContext() == this) {
			unreadBadge = null;
		}
	}
}
