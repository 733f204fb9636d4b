/*
 * Applies merchant-list results to a CarbarnActivity on the UI thread, after the base
 * ResultHandler has seen each message. REFRESH only redraws the existing grid and section
 * adapters. SERVICE_SUCCESS moves the fetched merchants into allMerchants and moves the first
 * MyApplication.pageIndex of them into the top grid. It then builds the letter index and the
 * sectioned list, and maps each letter to its row. The listContainer is hidden after every
 * message.
 */
package com.ixvetor.jszx.activity.sjlm;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.CompanyAdapter;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.network.ResultHandler;

import java.util.HashMap;

final class CarbarnHandler extends ResultHandler {
	final CarbarnActivity activity; 
	
	public CarbarnHandler(CarbarnActivity activity, Activity context, BaseAdapter adapter) {
		super(context, adapter);	
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The base handler processes the message before the code below reads the activity's lists.
		super.handleMessage(msg);
        
        switch (ResultCode.fromCode(msg.what)) {		
        case REFRESH:
        	if(activity.adapter!=null){
        		activity.adapter.notifyDataSetChanged();
        	}
        	if(activity.sectionAdapter!=null){
        		activity.sectionAdapter.notifyDataSetChanged();
        	}
			break;
        case SERVICE_SUCCESS:
        	activity.filteredItems.clear();
        	
        	activity.allMerchants.clear();
        	activity.allMerchants.addAll(activity.fetchedMerchants);
        	activity.fetchedMerchants.clear();
        	
        	activity.merchants.clear();
        	// move the leading bidding merchants into the top grid
        	if(MyApplication.pageIndex>0){      		
	        		activity.titleView.setText(activity.getString(R.string.service_category_jpsj));
	        		activity.titleView.setVisibility(View.VISIBLE); 
	        		activity.gridView.setVisibility(View.VISIBLE);
	        		// Each pass takes index 0, so with pageIndex 3 the first three merchants move
	        		// to the grid in their original order.
	        		for(int i=0;i<MyApplication.pageIndex;i++){
						GriviewItem gi = (GriviewItem)activity.allMerchants.get(0);
						activity.merchants.add(gi);
						activity.allMerchants.remove(0);
					}
        	}else{	        	
        		activity.titleView.setVisibility(View.GONE);
        		activity.gridView.setVisibility(View.GONE);                                   
        	}
        	activity.adapter.notifyDataSetChanged();
        	
			String[] letters = CarbarnActivity.buildLetterIndex(activity.allMerchants);
			
			CarbarnActivity.fillFilteredItems(activity, letters);
				
			activity.indexMap = new HashMap<String, Integer>();
			// A letter maps to the row whose company name equals it. For letters {A, B} and rows
			// [A, x, B, y], the map is A→0 and B→2. If several rows match, the last one wins.
			for (int i=0 ; i<activity.letters.length; i++) {
				for (int j=0; j<activity.filteredItems.size(); j++) {
					GriviewItem p = (GriviewItem)activity.filteredItems.get(j);
					if (p.getCompanyName().equals(activity.letters[i])) {
						
						activity.indexMap.put(activity.letters[i], j);
					}
				}
			}			
			
			// A new section adapter replaces the old one on every success.
			activity.sectionAdapter = new CompanyAdapter(activity, activity.filteredItems);
	        activity.listView.setAdapter(activity.sectionAdapter);	        
			break;						
		default:
			break;		
		}
		// This runs for every message code, including codes that fall to default.
		activity.listContainer.setVisibility(View.GONE);
		
	}
}
