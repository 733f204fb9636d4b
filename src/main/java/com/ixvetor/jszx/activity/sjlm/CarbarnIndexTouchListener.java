/*
 * Turns touches on the letter index bar into list jumps, shows the touched letter in emptyView,
 * and shades the bar while a finger is down.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CarbarnIndexTouchListener implements View.OnTouchListener {
	final CarbarnActivity activity;

	CarbarnIndexTouchListener(CarbarnActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// With letterHeight 20 and y 45, the section is 2. A small negative y such as -5 truncates
		// to 0.
		int section = (int) (event.getY() / activity.letterHeight);
		if (section >= 0 && section < activity.letters.length) {
			String cacheItem = activity.letters[section];
			if (activity.indexMap.containsKey(cacheItem)) {							
				int position = activity.indexMap.get(cacheItem);			
				// Header views sit above the data rows, so the header count is added to the row
				// position.
				if(activity.listView.getHeaderViewsCount()>0){
					activity.listView.setSelectionFromTop(position+activity.listView.getHeaderViewsCount(), 0);
				}else{
					activity.listView.setSelectionFromTop(position, 0);
				}
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.emptyView.setText(activity.letters[section]);
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.letterIndexBar.setBackgroundColor(Color.parseColor("#606060"));
			break;
			
		case MotionEvent.ACTION_UP:		
			activity.letterIndexBar.setBackgroundColor(Color.parseColor("#00ffffff"));
			activity.emptyView.setVisibility(View.GONE);
			break;
		}
		// Returning true consumes the whole gesture, so the move and up events keep arriving.
		return true;
	}
}
