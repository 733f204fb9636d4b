/*
 * Handles the reply to a coach point request started from the coach grid. On success it shows a
 * toast, adds one to the coach's point count in memory and redraws the grid. It also stores the
 * coach id with today's date in a local table, which the point click listener checks before it
 * lets the same coach get another point that day.
 */
package com.ixvetor.jszx.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

final class AddPointResultHandler extends ResultHandler{
    
    /**
     * Adapter whose list holds this coach; notifying it redraws the grid with the new count.
     */
    final CoachAdapter owner;
    Context context;
    private Coach coach;
    public AddPointResultHandler(CoachAdapter adapter,Activity activity,Coach coach) {
        super(activity);   
        owner = adapter;
        this.context=activity;
        this.coach=coach;
    }

    @Override
    public final void handleMessage(Message msg){
        
        super.handleMessage(msg);
        switch (ResultCode.fromCode(msg.what)) { 
            case SERVICE_SUCCESS : {
                Toast.makeText(context, context.getString(R.string.kecheng_pingjiachenggong), Toast.LENGTH_SHORT).show();
                coach.setPoint(coach.getPoint()+1);
                owner.notifyDataSetChanged();
                // 记录已经点过赞的教练
                DatabaseManager databaseManager = DatabaseManager.getInstance(context);
                // This runs only on success, so a failed request adds no row and the coach can
                // still be given a point today.
                databaseManager.getDatabase().execSQL(
                        "insert into tb_hasclickedgoodcoach(coachId,clickDate) values(?,?)",
                        new String[] { coach.getInstructorId(), MiscUtil.getTodayDate() });
                DatabaseManager.getInstance(context).close();
                
                break;
            }
               
            default:
                break;
            }
         
    }
}
