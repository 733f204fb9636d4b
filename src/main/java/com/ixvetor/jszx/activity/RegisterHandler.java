/*
 * Receives server results for the comment screen and decides when it may close. A SERVICE_SUCCESS
 * stores the reply string in the activity's extraInfo, then either starts an image upload on a new
 * thread or finishes at once. An UPLOAD_SUCCESS clears the image path and finishes. The progress
 * dialog stays up while an upload is pending.
 */
package com.ixvetor.jszx.activity;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * This class handles the result that is the message we send back from the server
 * 
 * 
 */
final class RegisterHandler extends ResultHandler {
	final MyselfCommentActivity owner;
	MyApplication app;
	String lastValue;
	
	public RegisterHandler(MyselfCommentActivity activity,final android.app.Activity owner) {
		super(owner);
		this.owner=activity;
		app = (MyApplication) activity.getApplicationContext();
		lastValue = null;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {
		case SERVICE_SUCCESS:
			lastValue = (String) msg.obj;
			owner.extraInfo=lastValue;
			// With an image chosen, the activity stays open until the upload reports back, and the
			// upload sends extraInfo as it was just set.
			if (!MiscUtil.isBlank(owner.imageFilePath)) {
				// upload the file
				CommentSubmitTask activateTask = new CommentSubmitTask(owner);
				Thread activateThread = new Thread(activateTask);
				activateThread.start();
			} else {
				owner.setResult(Activity.RESULT_OK);
				owner.finish();
			}
			break;

		case UPLOAD_SUCCESS:
			owner.imageFilePath = "";
			owner.setResult(Activity.RESULT_OK);
			owner.finish();
			break;
		default:
			if (owner.progressDialog.isShowing())
				owner.progressDialog.dismiss();
			break;
		}

		// After UPLOAD_SUCCESS the path is "" so the dialog closes here, while a pending upload
		// keeps its path and the dialog stays visible.
		if (MiscUtil.isBlank(owner.imageFilePath)) {
			if (owner.progressDialog.isShowing())
				owner.progressDialog.dismiss();
		}
	}

}
