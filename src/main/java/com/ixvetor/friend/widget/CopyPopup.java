/*
 * Shows a full-width popup with one copy item, which puts the text given at construction on the
 * clipboard through AppHelper and then closes the popup. The constructor builds the popup and
 * getPopup() returns it unshown, so the caller picks where it appears, as CommentLongClickListener
 * does.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

public final class CopyPopup implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private View contentView;
	private PopupWindow popup;
	private TextView copyView;
	private String text;

	public CopyPopup(Context context, String text) {
		this.context = context;
		this.text = text;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.copy_popup, null);
		// 2.指定PopupWindow的视图以及高度\指定宽度
		popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 检索layout里包含的视图
		copyView = (TextView) contentView.findViewById(R.id.copy);

		// 4.设置边框属性
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow在范围外是否可被点击取消
		popup.setOutsideTouchable(true);
		// 设置Popupwindow可被聚焦
		popup.setFocusable(true);

		copyView.setOnClickListener(this);
	}

	public final PopupWindow getPopup() {
		return popup;
	}

	@Override
	public final void onClick(View view) {
		// 事件处理
		int id = view.getId();

		switch (id) {
			case R.id.copy:
				AppHelper.copyToClipboard(context, text);
				// The popup closes only after copying. A tap on any other view id falls through
				// the switch and leaves the popup open.
				popup.dismiss();
				break;
		}
	}
}
