/*
 * Builds a popup in which the user picks smileys for an EditText. The constructor inflates the
 * smiley layout into a PopupWindow that fills the width and is 280 pixels high. It splits the list
 * from SmileyUtils into pages of 21 and hands those pages and the EditText to a SmileyPageAdapter
 * inside a ViewFlow, with a CircleFlowIndicator that tracks the pages. Last, it makes the window
 * focusable and lets a touch outside close it.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixvetor.friend.adapter.SmileyPageAdapter;
import com.ixvetor.friend.image.SmileyUtils;
import com.ixvetor.friend.model.Smiley;
import com.ixvetor.jszx.R;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * 类：SmileyPopupWindow
 * 描述：表情弹出框
 */
public final class SmileyPopupWindow
{
	// 上下文对象、布局对象、控件对象
	private Context context;
	private LayoutInflater inflater;
	public PopupWindow popupWindow;
	private View contentView;
	
	// 与输入框相关
	private EditText editText;
	
	// 表情控件
	private ViewFlow viewFlow;
	private CircleFlowIndicator flowIndicator;
	
	/**
	 * 方法：构造函数
	 * @param editText 输入框
	 * @param context 上下文对象
	 */
	public SmileyPopupWindow(EditText editText, Context context)
	{
		this.context = context;
		this.editText = editText;
		// initView creates popupWindow, so it must run before the three popupWindow calls below or
		// they would fail on null.
		this.initView();
		
		// PopupWindow handles outside touches through its background, so an empty drawable is set
		// before outside touches are turned on.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true); // 设置popupWindow外部可点击
		popupWindow.setFocusable(true); // 获取焦点
	}
	
	/**
	 * 方法：初始化界面控件
	 */
	private void initView()
	{
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.smiley_popup_view, null);
		
		this.popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.FILL_PARENT, 280);
		this.viewFlow = (ViewFlow) contentView.findViewById(R.id.smiley_view);
		this.flowIndicator = (CircleFlowIndicator) contentView.findViewById(R.id.smiley_indicator);
		
		// 获取到所有的表情列表，并设置适配器
		List<Smiley> smileys = SmileyUtils.loadSmileyList(this.context);
		// The page count is rounded up: 50 smileys give 50/21 = 2 with remainder 8, so 3 pages,
		// while exactly 42 give 2.
		int pageSize = smileys.size()%21 == 0 ? smileys.size()/21 : smileys.size()/21+1;
		flowIndicator.setViewsCount(pageSize);
		viewFlow.setFlowIndicator(flowIndicator);
		
		List<List<Smiley>> smileyPages = new ArrayList<List<Smiley>>();
		int i = 0;
		// Every page but the last takes a full 21, and the last takes the rest, e.g. [42, 50) for
		// 50 smileys. With an empty list the loop does not run and one empty page is still added.
		for(; i< pageSize-1; i++)
			smileyPages.add(smileys.subList(i*21, (i+1)*21));
		smileyPages.add(smileys.subList(i*21, smileys.size()));
		
		viewFlow.setAdapter(new SmileyPageAdapter(this.context, smileyPages, editText));
		
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 280));
	}
}
