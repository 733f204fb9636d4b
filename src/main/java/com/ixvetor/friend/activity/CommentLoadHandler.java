/*
 * Handles the server reply to a comment request for FriendOneLifeActivity. On SERVICE_SUCCESS it
 * attaches the activity's comments list to its share and redraws praises and comments into
 * praiseLayout; any other result code changes nothing here.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class CommentLoadHandler extends ResultHandler {
	
	private Context context;
	
	private String commentId;

	final FriendOneLifeActivity activity;
	
	public CommentLoadHandler(FriendOneLifeActivity activity, Activity context, String commentId) {
		super(context);
		this.activity = activity;
		this.context = context;
		this.commentId = commentId;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The base ResultHandler runs first for every result code, before this class looks at
		// success.
		super.handleMessage(msg);
		
		switch(ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS : {
				// The list is set on the share first, so the bind on the next line receives the
				// updated comments.
				activity.share.setLifeShareComment(activity.comments);
				activity.bindPraiseAndComments(activity.share, activity.praiseLayout);
				break;
			}
			default :
				break;
		}

	}

}
