/*
 * Handles, on the main thread, the result of a request started from DrivingrangeSearchActivity,
 * reading and changing that activity's package-visible fields directly. A success that arrives
 * while a detail load is pending opens ReservationInfoActivity for the first venue detail. Any
 * other success removes duplicates from the result list chosen by searchType and copies it into
 * the list the matching adapter displays. NOT_DATA refreshes the displayed list the same way but
 * without removing duplicates. After every message the detail flag is cleared and the progress bar
 * is hidden.
 */
package com.ixvetor.jszx.activity.drivingrange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import com.ixvetor.jszx.activity.reservation.ReservationInfoActivity;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Venues_two;
import com.ixvetor.jszx.network.ResultHandler;

import java.util.LinkedHashSet;
import java.util.Set;

    @SuppressLint("HandlerLeak")
	final class DrivingrangeSearchHandler extends ResultHandler {
		final DrivingrangeSearchActivity searchActivity;

		public DrivingrangeSearchHandler(DrivingrangeSearchActivity searchActivity, Activity activity,
				BaseAdapter adapter) {
			super(activity, adapter);
			this.searchActivity = searchActivity;
		}

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				// detailLoading tells a detail response apart from a list response, and it is
				// cleared before the new screen starts so later messages go to the list branch.
				if(searchActivity.detailLoading){
					searchActivity.detailLoading = false;
					Intent intent = new Intent(searchActivity,ReservationInfoActivity.class);
					// Only the first element of venueDetail is passed, so the detail request must
					// have filled it with at least one venue.
					intent.putExtra("Drivingrange", searchActivity.venueDetail.get(0));
					intent.putExtra("DetailsType", "DRIVING_RANGE");
					searchActivity.startActivity(intent);
				}else{
					// remove duplicates while keeping order
					if(searchActivity.searchType==0){
						// Duplicates are decided by Venues_two equals and hashCode, and the first
						// occurrence wins, so [A, B, A] becomes [A, B].
						Set<Venues_two> set = new LinkedHashSet<Venues_two>(); 
						set.addAll(searchActivity.venueResults);
						searchActivity.venueResults.clear();
						searchActivity.venueResults.addAll(set);
						
						// venues4 is refilled in place rather than replaced, because venueAdapter
						// keeps a reference to that same list object.
						searchActivity.venues4.clear();
						searchActivity.venues4.addAll(searchActivity.venueResults);
						searchActivity.venueAdapter.notifyDataSetChanged();
					}
					if(searchActivity.searchType==1){
						Set<Information> set2 = new LinkedHashSet<Information>(); 
						set2.addAll(searchActivity.infoResults);
						searchActivity.infoResults.clear();
						searchActivity.infoResults.addAll(set2);
						
						searchActivity.informations.clear();
						searchActivity.informations.addAll(searchActivity.infoResults);
						searchActivity.informationAdapter.notifyDataSetChanged();
					}
					if(searchActivity.searchType==2){
						// A menu type value of "5" selects the event lists; any other value
						// selects the module info lists, which are redrawn through
						// informationAdapter.
						if(searchActivity.menuType.getModuletreeTypeValue().equals("5")){
							Set set2 = new LinkedHashSet(); 
							set2.addAll(searchActivity.eventResults);
							searchActivity.eventResults.clear();
							searchActivity.eventResults.addAll(set2);
							
							searchActivity.events2.clear();
							searchActivity.events2.addAll(searchActivity.eventResults);
							searchActivity.eventAdapter.notifyDataSetChanged();
						}else{
							Set set2 = new LinkedHashSet(); 
							set2.addAll(searchActivity.moduleInfoResults);
							searchActivity.moduleInfoResults.clear();
							searchActivity.moduleInfoResults.addAll(set2);
							
							searchActivity.moduleInfos.clear();
							searchActivity.moduleInfos.addAll(searchActivity.moduleInfoResults);
							searchActivity.informationAdapter.notifyDataSetChanged();
						}
					}
				}
				break;

			// No data means this page added nothing, so the lists are only recopied and the rows
			// already shown stay visible.
			case NOT_DATA:
				if(searchActivity.searchType==0){
					searchActivity.venues4.clear();
					searchActivity.venues4.addAll(searchActivity.venueResults);
					searchActivity.venueAdapter.notifyDataSetChanged();
					
				}
				if(searchActivity.searchType==1){
					searchActivity.informations.clear();
					searchActivity.informations.addAll(searchActivity.infoResults);
					searchActivity.informationAdapter.notifyDataSetChanged();
				}
				if(searchActivity.searchType==2){
					if(searchActivity.menuType.getModuletreeTypeValue().equals("5")){
						searchActivity.events2.clear();
						searchActivity.events2.addAll(searchActivity.eventResults);
						searchActivity.eventAdapter.notifyDataSetChanged();
					}else{
						searchActivity.moduleInfos.clear();
						searchActivity.moduleInfos.addAll(searchActivity.moduleInfoResults);
						searchActivity.informationAdapter.notifyDataSetChanged();
					}
				}
				break;

			default:
				break;
			}
			// This runs for every result code, including unhandled ones, so a failed detail
			// request cannot leave detailLoading set.
			searchActivity.detailLoading = false;
			searchActivity.progressBar.setVisibility(View.GONE);
		}
		
	}
