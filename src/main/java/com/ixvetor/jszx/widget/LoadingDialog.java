/*
 * Static factory for a centered loading dialog in three looks (plain, dimmed and transparent),
 * each with its own layout. Each create method replaces the one static instance. setMessage and
 * setHint change text on that latest instance and return it for chaining.
 */
package com.ixvetor.jszx.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvetor.jszx.R;

public final class LoadingDialog extends Dialog {
	// 实例对象
	private static LoadingDialog instance = null;
	private Context context = null;

	private LoadingDialog(Context context,int theme) {
		super(context,theme);
	}

	/**
	 * 实例对象
	 * @param context
	 */
	public static LoadingDialog create(Context context) {
		// Keeps the default cancelable state, so the back key closes this variant.
		instance = new LoadingDialog(context,R.style.LoadingDialogWithBackground);		
		instance.setContentView(R.layout.loading_dialog_container);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	/**
	 * 设置正文提示
	 */
	public static LoadingDialog setMessage(String pMessage) {
		// If the current layout has no dg_tv view, the call changes nothing.
		TextView tv = (TextView) instance.findViewById(R.id.dg_tv);
		if (tv != null) {
			tv.setText(pMessage);
		}
		return instance;
	}
	
	/**
	 * 实例无返回对象
	 * @param context
	 */
	public static LoadingDialog createNonCancelable(Context context) {
		instance = new LoadingDialog(context,R.style.LoadingDialogWithBackground);		
		instance.setContentView(R.layout.loading_dialog_container);
		instance.setCancelable(false); // 不可用点击后退关闭对话框
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}
	
	
	/**
	 * 设置提示信息
	 */
	public static LoadingDialog setHint(String pHint) {
		TextView tipTextView = (TextView) instance.findViewById(R.id.dg_tip);
		if (tipTextView != null) {			
			tipTextView.setText(pHint);
		}
		return instance;
	}
	
	/**
	 * 半透明显示
	 * @param context
	 * @return LoadingDialog 加载
	 */
	public static LoadingDialog createDimmed(Context context) {
		instance = new LoadingDialog(context, R.style.LoadingDialogWithDimmedBackground);		
		instance.setContentView(R.layout.loading_dialog_container_dimmed);
		instance.setCancelable(false);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		// A window alpha of 0.8 draws the whole dialog at 80% opacity over the dimmed style.
		WindowManager.LayoutParams lp = instance.getWindow().getAttributes(); 
        lp.alpha = 0.8f;     
        instance.getWindow().setAttributes(lp);
		return instance;
	}
	
	/**
	 * 透明显示
	 * @param context
	 * @return LoadingDialog 加载
	 */
	public static LoadingDialog createTransparent(Context context) {
		// Uses the same style and 0.8 alpha as createDimmed and differs only in its content
		// layout.
		instance = new LoadingDialog(context, R.style.LoadingDialogWithDimmedBackground);		
		instance.setContentView(R.layout.loading_dialog_container_tansparent);
		instance.setCancelable(false);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = instance.getWindow().getAttributes(); 
        lp.alpha = 0.8f;     
        instance.getWindow().setAttributes(lp);
		return instance;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		if (instance == null) {
			return;
		}
	}



}
