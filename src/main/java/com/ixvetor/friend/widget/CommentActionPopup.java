/*
 * Shows a small popup with three rows for acting on one item, and forwards each tap to a
 * CommentActionListener with the position given at construction. When isOwn is true the third
 * row's label reads as delete, otherwise as report, and isOwn also decides which callback the
 * first row fires. Each tap dismisses the popup after the callback runs, and with a null listener
 * the tap only closes it. Callers show it through the public popupWindow field.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.R;

public final class CommentActionPopup implements View.OnClickListener {

	private Context context;
	private CommentActionListener listener;
	private LayoutInflater inflater;
	private View contentView;
	public PopupWindow popupWindow;
	private RelativeLayout firstRow;
	private RelativeLayout secondRow;
	private RelativeLayout thirdRow;
	private TextView labelView;
	private int position;
	private boolean isOwn = false;

	/**
	 * 
	 * @param context
	 * @param listener
	 * @param position
	 * @param isOwn
	 *            是否为feed本人
	 */
	public CommentActionPopup(Context context, CommentActionListener listener, boolean isOwn, int position) {
		this.context = context;
		this.listener = listener;
		this.isOwn = isOwn;
		this.position = position;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.comment_action_popup, null);
		// 2.指定PopupWindow的视图以及高度
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 检索layout里包含的视图
		firstRow = (RelativeLayout) contentView.findViewById(R.id.show_photo);
		secondRow = (RelativeLayout) contentView.findViewById(R.id.set_cover);
		thirdRow = (RelativeLayout) contentView.findViewById(R.id.delete);
		labelView = (TextView) contentView.findViewById(R.id.del);
		// 4.设置边框属性
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow在范围外是否可被点击取消
		popupWindow.setOutsideTouchable(true);
		// 设置Popupwindow可被聚焦
		popupWindow.setFocusable(true);

		// The rows are looked up by the ids show_photo, set_cover and delete, and onClick
		// dispatches on those same ids, so the layout must keep them.
		firstRow.setOnClickListener(this);
		secondRow.setOnClickListener(this);
		thirdRow.setOnClickListener(this);

		if (this.isOwn) {
			labelView.setText(this.context.getString(R.string.delete_comment));
		} else {
			labelView.setText(this.context.getString(R.string.report_comment));
		}
	}

	@Override
	public final void onClick(View view) {
		// 事件处理
		int id = view.getId();
		// First row: owners get onSecondAction and everyone else gets onFirstAction, both with the
		// same position.
		if (id == R.id.show_photo) {
			if (listener != null) {
				if (isOwn) {
					listener.onSecondAction(position);
				} else {
					listener.onFirstAction(position);
				}
			}
			popupWindow.dismiss();
		} else if (id == R.id.set_cover) {
			// The second row maps to onThirdAction and the third row to onFourthAction, whatever
			// the value of isOwn.
			if (listener != null) {
				listener.onThirdAction(position);
			}
			popupWindow.dismiss();
		} else if (id == R.id.delete) {
			if (listener != null) {
				listener.onFourthAction(position);
			}
			popupWindow.dismiss();
		}
	}
}
