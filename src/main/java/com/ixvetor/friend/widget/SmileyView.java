/*
 * A RelativeLayout that shows the same smiley pager inline. It inflates the smiley layout and cuts
 * the loaded smileys into pages of 21. Those pages go to a SmileyPageAdapter tied to the given
 * EditText, shown in a ViewFlow with a page indicator, and the inflated view is then added to this
 * layout as a child.
 */
package com.ixvetor.friend.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
 * 类：SmileyView
 * 描述：表情控件
 */
public final class SmileyView extends RelativeLayout {

	// 上下文对象、布局对象、控件对象
	private Context context;
	private LayoutInflater inflater;
	private View contentView;

	// 与输入框相关
	private EditText editText;

	// 表情控件
	private ViewFlow viewFlow;
	private CircleFlowIndicator flowIndicator;

	/**
	 * 方法：构造函数
	 * 
	 * @param editText
	 *            输入框
	 * @param context
	 *            上下文对象
	 */
	public SmileyView(EditText editText, Context context) {
		super(context);
		this.editText = editText;
		// context is stored before initView, which needs it for the inflater and for loading the
		// smileys.
		this.context = context;
		this.initView();
	}

	/**
	 * 方法：初始化界面控件
	 */
	private void initView() {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with no parent, so it gets no layout params from its XML, and they
		// are set explicitly before addView below.
		this.contentView = inflater.inflate(R.layout.smiley_popup_view, null);

		this.viewFlow = (ViewFlow) contentView.findViewById(R.id.smiley_view);
		this.flowIndicator = (CircleFlowIndicator) contentView.findViewById(R.id.smiley_indicator);

		// 获取到所有的表情列表，并设置适配器
		List<Smiley> smileys = SmileyUtils.loadSmileyList(this.context);
		// The page count is the smiley count divided by 21 and rounded up, e.g. 22 smileys make 2
		// pages.
		int pageSize = smileys.size() % 21 == 0 ? smileys.size() / 21 : smileys.size() / 21 + 1;
		flowIndicator.setViewsCount(pageSize);
		viewFlow.setFlowIndicator(flowIndicator);

		List<List<Smiley>> smileyPages = new ArrayList<List<Smiley>>();
		int i = 0;
		// Full pages of 21 come first, then one last page holds the remainder, e.g. [21, 22) for
		// 22 smileys.
		for (; i < pageSize - 1; i++) {
			smileyPages.add(smileys.subList(i * 21, (i + 1) * 21));
		}
		smileyPages.add(smileys.subList(i * 21, smileys.size()));

		viewFlow.setAdapter(new SmileyPageAdapter(this.context, smileyPages, editText));

		// Full width and 280 pixels high, the same size as the popup window.
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 280));
		
		// 将表情视图添加到当前RelativeLayout中
		this.addView(contentView);
	}
}
