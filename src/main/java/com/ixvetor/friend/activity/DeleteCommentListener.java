/*
 * Handles a dialog button that asks the server to delete one comment from a life share. A click
 * builds the request parameter and starts a ServiceListThread against LifeshareService.delComment,
 * with activity.comments as the list. The reply goes to a CommentLoadHandler, which rebinds the
 * share's comments on success.
 */
package com.ixvetor.friend.activity;

import android.content.DialogInterface;

import com.ixvetor.friend.model.LifeShareComment;
import com.ixvetor.jszx.network.ServiceListThread;

final class DeleteCommentListener implements DialogInterface.OnClickListener {
	
	private final String commentId;
	
	private final String lifeShareId;

	final FriendOneLifeActivity activity;
	
	DeleteCommentListener(FriendOneLifeActivity activity, String lifeShareId, String commentId) {
		this.activity = activity;
		this.lifeShareId = lifeShareId;
		this.commentId = commentId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StringBuffer param = new StringBuffer();
		// Parameters travel as one string joined by "#!#", share id first, then comment id. For
		// example, "12#!#34".
		param.append(lifeShareId).append("#!#").append(commentId);
		
		ServiceListThread thread = 
				new ServiceListThread<>(true,
								  activity,
								  "LifeshareService", 
								  "delComment", 
								  param.toString(), 
								  new CommentLoadHandler(activity, activity, commentId),
								  LifeShareComment.class,
								  activity.comments);
		
		// The request runs on its own thread, so the dialog click returns at once.
		thread.start();
	}

}
