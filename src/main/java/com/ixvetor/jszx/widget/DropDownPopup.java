/*
 * Deprecated helper that inflates dropdown_popup once into a wrap-content PopupWindow, then shows
 * it below an anchor view with new text on each call.
 */
package com.ixvetor.jszx.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvetor.jszx.R;

@Deprecated
public final class DropDownPopup {
	private LayoutInflater inflater;
	private View contentView;
	private TextView textView;
	public PopupWindow popup;
	private Context context; 
	
	public DropDownPopup(Context context){
		this.context = context;		
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);         
		this.contentView = inflater.inflate(R.layout.dropdown_popup, null);
		this.popup = new PopupWindow(this.contentView,                                            
		LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
		this.textView = (TextView)contentView .findViewById(R.id.dropdown_popup_txt);		
	}                
	/**
	 * The text is set before showing; the x offset is offX minus the popup's configured width, and
	 * the y offset is 0, so the popup sits right under the anchor.
	 */
	public void show(View anchor,int offX,String title){
		this.textView.setText(title);    
		int xOffset = offX - popup.getWidth();
		popup.showAsDropDown(anchor,xOffset,0);
	}


	

	
}
