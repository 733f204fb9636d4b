/*
 * A PopupWindow showing an inflated layout, four fifths of the screen wide and as tall as the
 * content's measured height. Outside touches dismiss it, and it has a transparent background.
 * getPopupContent returns the inflated view so callers can find and wire its children.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public final class ScreenWidthPopup extends PopupWindow {
	
	
	private View contentView;
	
	@SuppressWarnings("deprecation")
	public ScreenWidthPopup(Context context, int layoutId){
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(layoutId, null);
		// An UNSPECIFIED spec lets the content measure at its natural size, so getMeasuredHeight
		// is valid below; with a 1080 px screen, the width becomes 864.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		contentView.measure(w, h);

		this.setContentView(contentView);
		
		//获取屏幕宽度和内容高度
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float sw = dm.widthPixels;  
		int sh = contentView.getMeasuredHeight();
		
		/** 设置弹出窗体的宽度 */
		this.setWidth((int) (sw * 4 / 5.0f));

		/** 设置弹出窗体的高度 */
		this.setHeight(sh);

		/** 设置弹出窗体可点击 */
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		
		/** 设置弹出窗体的背景 */
		this.setBackgroundDrawable(new ColorDrawable(0));
		
	}
	
	public final View getPopupContent(){
		return this.contentView;
	}

}
