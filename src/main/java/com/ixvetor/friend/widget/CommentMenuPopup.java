/*
 * Builds a full-width popup menu with delete, blacklist and report items and shows only the items
 * that mode allows. Every constructor runs initViews, bindListeners and applyMode in that order,
 * because the later two use the views the first inflates. Delete and report go to a
 * CommentMenuListener, while blacklist opens the blacklist screen directly. Callers show the menu
 * through getPopup().
 */
package com.ixvetor.friend.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvetor.friend.activity.FriendBlackListActivity;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.AppConstants;

public final class CommentMenuPopup implements View.OnClickListener, AppConstants {

	private int mode = 0;
	private Activity activity;
	private CommentMenuListener listener;
	private LayoutInflater inflater;
	private View contentView;
	private PopupWindow popup;
	private TextView deleteItem;
	private TextView blacklistItem;
	private TextView reportItem;
	private int position;
	private String targetUserId;
	private String content;

	public CommentMenuPopup(Activity activity) {
		// Defaults to mode 2 with no listener and position 0, so only the blacklist item shows,
		// and it needs no listener.
		this(activity, null, 0, 2);
	}

	public CommentMenuPopup(Activity activity, CommentMenuListener listener, int position, int mode) {
		this.activity = activity;
		this.listener = listener;
		this.position = position;
		this.mode = mode;
		initViews();
		bindListeners();
		applyMode();
	}

	public CommentMenuPopup(Activity activity, CommentMenuListener listener, String targetUserId, String content) {
		this.activity = activity;
		this.listener = listener;
		this.targetUserId = targetUserId;
		this.content = content;
		// This constructor always uses mode 1, report only. targetUserId and content are set only
		// here, and report is visible only in mode 1, so the other constructors never show a
		// report item backed by unset values.
		mode = 1;
		initViews();
		bindListeners();
		applyMode();
	}

	private void initViews() {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.comment_menu_popup, null);
		// 2.指定PopupWindow的视图以及高度
		popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 检索layout里包含的视图
		deleteItem = (TextView) contentView.findViewById(R.id.menu_delete);
		blacklistItem = (TextView) contentView.findViewById(R.id.blacklist);
		reportItem = (TextView) contentView.findViewById(R.id.report);
	}

	private void bindListeners() {
		// 4.设置边框属性
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow在范围外是否可被点击取消
		popup.setOutsideTouchable(true);
		// 设置Popupwindow可被聚焦
		popup.setFocusable(true);

		deleteItem.setOnClickListener(this);
		blacklistItem.setOnClickListener(this);
		reportItem.setOnClickListener(this);
	}

	// mode 0: delete and blacklist, 1: report only, 2: blacklist only
	private void applyMode() {
		// A mode other than 0, 1 or 2 leaves all three items as the layout declares them.
		if (mode == 0) {
			deleteItem.setVisibility(View.VISIBLE);
			blacklistItem.setVisibility(View.VISIBLE);
			reportItem.setVisibility(View.GONE);
		} else if (mode == 1) {
			deleteItem.setVisibility(View.GONE);
			blacklistItem.setVisibility(View.GONE);
			reportItem.setVisibility(View.VISIBLE);
		} else if (mode == 2) {
			deleteItem.setVisibility(View.GONE);
			blacklistItem.setVisibility(View.VISIBLE);
			reportItem.setVisibility(View.GONE);
		}
	}

	public final PopupWindow getPopup() {
		return popup;
	}

	@Override
	public final void onClick(View view) {
		// 事件处理
		int id = view.getId();

		switch (id) {
			case R.id.menu_delete:
				if (listener != null) {
					listener.onDeleteComment(position);
				}
				break;
			case R.id.blacklist:
				// 把黑名单列表页面单开
				Intent intent = new Intent(activity, FriendBlackListActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.report:
				if (listener != null) {
					listener.onReportComment(targetUserId, content);
				}
				break;
		}
		// Dismissal comes after the switch, so the popup closes on every item tap, including when
		// the listener is null.
		popup.dismiss();
	}
}
