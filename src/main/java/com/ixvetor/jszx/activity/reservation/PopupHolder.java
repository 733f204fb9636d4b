/*
 * Builds an action sheet in code and lays it over the activity's decor view instead of the
 * fragment's own layout. display adds the fragment, and onCreateView builds the sheet and attaches
 * it. Every click dismisses the sheet before reporting the tapped button's index to the listener.
 */
package com.ixvetor.jszx.activity.reservation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 从底部弹出的选项菜单（ActionSheet）。参数由Bundle传入：cancel_button_title、
 * other_button_titles、cancelable_ontouchoutside。菜单直接盖在窗口的decorView上。
 */
public class PopupHolder extends Fragment implements View.OnClickListener {
	ViewGroup container;// 菜单所在的窗口根布局
	View view;// 菜单（含半透明背景）
	private OnIndexSelectedListener listener;

	public static ActionSheetBuilder newBuilder(Context context, FragmentManager fragmentManager) {
		return new ActionSheetBuilder(context, fragmentManager);
	}

	public void setListener(OnIndexSelectedListener listener) {
		this.listener = listener;
	}

	public void display(FragmentManager manager, String tag) {
		manager.beginTransaction().add(this, tag).commit();
	}

	// 关闭菜单：移除Fragment，菜单视图随后从窗口中移除
	public void dismiss() {
		getFragmentManager().beginTransaction().remove(this).commit();
		// The view removal is posted to the decor view, so it runs on a later pass of the UI
		// thread rather than inside the click.
		container.post(new ViewRemover(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		container = (ViewGroup) getActivity().getWindow().getDecorView();
		view = createView(new SheetStyle(getActivity()));
		container.addView(view);
		// The sheet already sits in the decor view, so this returns the base Fragment result,
		// which for a plain Fragment is null.
		return super.onCreateView(inflater, parent, savedInstanceState);
	}

	private View createView(SheetStyle style) {
		Bundle args = getArguments();
		FrameLayout root = new FrameLayout(getActivity());
		// 半透明黑色背景，允许时点击背景关闭
		View background = new View(getActivity());
		background.setBackgroundDrawable(style.blackDrawable);
		background.setAlpha(0.5f);
		// When cancelable_ontouchoutside is absent, getBoolean yields false and taps on the
		// background do nothing.
		if (args.getBoolean("cancelable_ontouchoutside")) {
			background.setOnClickListener(this);
		}
		root.addView(background, new FrameLayout.LayoutParams(-1, -1));

		LinearLayout panel = new LinearLayout(getActivity());
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundDrawable(style.transparentDrawable);
		panel.setPadding(style.cornerPadding, style.cornerPadding, style.cornerPadding, style.cornerPadding);
		// other_button_titles must be present. For titles A and B, the panel holds A with tag 0,
		// then B with tag 1 and dividerHeight above it, then cancel with tag -1 and sheetTopMargin
		// above it.
		String[] titles = args.getStringArray("other_button_titles");
		for (int i = 0; i < titles.length; i++) {
			addButton(panel, createButton(style, titles[i], i, style.buttonDrawable), i == 0 ? 0 : style.dividerHeight);
		}
		addButton(panel, createButton(style, args.getString("cancel_button_title"), -1, style.cancelButtonDrawable),
				style.sheetTopMargin);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the panel is pinned to the bottom above the
		// full-screen background.
		root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
		return root;
	}

	private Button createButton(SheetStyle style, String title, int index, Drawable bg) {
		Button button = new Button(getActivity());
		button.setText(title);
		button.setTag(index);
		button.setTextColor(style.textColor);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
		button.setBackgroundDrawable(bg);
		button.setOnClickListener(this);
		return button;
	}

	// 按钮之间留出间距（取消按钮与其它按钮分开）
	private static void addButton(LinearLayout panel, View button, int topMargin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		params.topMargin = topMargin;
		panel.addView(button, params);
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs first for every click, so the sheet closes even when no listener is set.
		dismiss();
		// 取消按钮和背景没有序号（-1或null）
		if (v.getTag() instanceof Integer && (Integer) v.getTag() >= 0 && listener != null) {
			listener.onIndexSelected((Integer) v.getTag());
		}
	}
}
