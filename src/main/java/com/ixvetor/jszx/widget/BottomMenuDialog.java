/*
 * Shows a bottom-anchored menu dialog in the bottomDialog style, with three option rows and a
 * cancel button. All four report to the one View.OnClickListener given to the constructor, so that
 * listener must tell them apart by view id and dismiss the dialog itself.
 */
package com.ixvetor.jszx.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvetor.jszx.R;

public final class BottomMenuDialog extends Dialog {

	private Context context;


	private LinearLayout topLayout;
	
	private LinearLayout middleLayout;
	
	private LinearLayout bottomLayout;
	
	private Button cancelButton;

	private AdapterView.OnItemClickListener itemClickListener;
	
	private View.OnClickListener clickListener;

	
	/**
	 * Views are not looked up here; they exist only after onCreate, which Dialog runs when the
	 * dialog is first created or shown.
	 */
	public BottomMenuDialog(Context context,View.OnClickListener clickListener) {
		super(context,R.style.bottomDialog);
		this.context = context;
		this.itemClickListener = null;
		this.clickListener = clickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom_select);
		// Taps outside are ignored, but the back key can still cancel because setCancelable keeps
		// its default.
		this.setCanceledOnTouchOutside(false);
		topLayout = (LinearLayout) findViewById(R.id.dialog_compose_top_item);
		middleLayout = (LinearLayout) findViewById(R.id.dialog_compose_middle_item);
		bottomLayout = (LinearLayout) findViewById(R.id.dialog_compose_bottom_item);
		cancelButton = (Button) findViewById(R.id.dialog_bootom_menu_cancel_btn);
		topLayout.setOnClickListener(this.clickListener);
		middleLayout.setOnClickListener(this.clickListener);
		bottomLayout.setOnClickListener(this.clickListener);
		cancelButton.setOnClickListener(this.clickListener);
	}

 
}
