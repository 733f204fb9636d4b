/*
 * Handles the reply to deleting a whole life share. On SERVICE_SUCCESS it returns RESULT_OK with
 * an "isDel" extra set to true and closes FriendOneLifeActivity, so the calling screen can tell
 * the share is gone. Other codes leave the activity open.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class DeleteLifeHandler extends ResultHandler {
	
	private Context context;

	final FriendOneLifeActivity activity;
	
	public DeleteLifeHandler(FriendOneLifeActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch(ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS : {
				Intent intent = new Intent();	
				intent.putExtra("isDel", true);
				// The result is set before finish(), so the caller receives it when the activity
				// closes.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				break;
			}
			default :
				break;
		}
	}

}
