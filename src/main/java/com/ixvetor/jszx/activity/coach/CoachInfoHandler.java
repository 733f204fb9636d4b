/*
 * Processes the results of network requests made from the coach detail screen. A SERVICE_SUCCESS
 * message is read as either a finished praise or an arriving comment count, chosen by the
 * activity's praising flag. The praise branch bumps the shown points and records the coach in
 * tb_hasclickedgoodcoach with today's date; CoachMainActivity deletes rows with other dates on
 * start. Every message, whatever its code, ends by dismissing the activity's loading dialog.
 */
package com.ixvetor.jszx.activity.coach;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

final class CoachInfoHandler extends ResultHandler {
	
	final CoachInfoActivity activity;
	
	public CoachInfoHandler(final CoachInfoActivity activity,
			final Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
		
		
	}
	String responseText = null;
	Context context;
	
	
	
	
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		
		final ResultCode resultCode = ResultCode.fromCode(msg.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			if(activity.praising){
				Toast.makeText(context, activity.getString(R.string.praise_success), Toast.LENGTH_SHORT).show();								
				// Shows the coach's stored points plus one instead of fetching them again; the
				// coach object itself is not changed.
				activity.pointView.setText((activity.coach.getPoint()+1)+"");
				
				/**
				 * 已点赞过记录数据, 到数据库tb_hasclickedgoodcoach
				 * 当前日期 clickDate
				 */
				DatabaseManager.getInstance(context).getDatabase()
				.execSQL("insert into tb_hasclickedgoodcoach(coachId,clickDate) values(?,?)",
						new String[]{activity.coach.getInstructorId(),MiscUtil.getTodayDate()});
				
				DatabaseManager.getInstance(context).close();
			}else{
				responseText = (String)msg.obj;
				// Keeps the characters from index 10 up to two before the end, so a 15-character
				// reply yields characters 10 to 12. Non-numeric text there throws
				// NumberFormatException.
				activity.commentCount = Integer.valueOf(responseText.substring(10, responseText.length() - 2));
				activity.commentCountView.setText(activity.commentCount+"");
			}
			break;
		default:
			break;
		}
		if(activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
		
	}
	
}
