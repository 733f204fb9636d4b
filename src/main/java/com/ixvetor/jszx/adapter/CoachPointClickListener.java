/*
 * Cell click listener that gives a coach a point. It counts rows in the local table that match the
 * coach id and today's date, and if any exist it shows an already-rated toast. Otherwise it sends
 * an addPoint request, and its handler records the row on success.
 */
package com.ixvetor.jszx.adapter;

import android.view.View;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.db.DatabaseManager;

final class  CoachPointClickListener implements View.OnClickListener{
	    final CoachAdapter owner;
	    private final int position;
	    
	    CoachPointClickListener(CoachAdapter adapter,int position){
	        owner = adapter;
	        this.position=position;
	    }
	    @Override
	    public final void onClick(View v) {
	        Coach coach=(Coach)owner.coaches.get(position);
	        DatabaseManager databaseManager = DatabaseManager.getInstance(owner.activity);
	        int hasClicked=databaseManager.countRows("select * from tb_hasclickedgoodcoach where coachId=? and clickDate=?", new String[]{coach.getInstructorId(),MiscUtil.getTodayDate()});
	        if(hasClicked>0)
	        {
	            // A duration of 0 is Toast.LENGTH_SHORT.
	            Toast.makeText(owner.activity, owner.activity.getString(R.string.kecheng_yizeping), 0).show();
	        }else{

	        new ServiceRequestTask(owner.activity, "InstructorService", "addPoint", coach.getInstructorId(),
	                new AddPointResultHandler(owner,owner.activity,coach)).start();
	        }
	    }
	}
