/*
 * Uploads the comment's chosen image away from the UI thread: it reads the upload URL from
 * AppPrefs, then passes the activity's extraInfo, image path, service type, picking flag and
 * callback handler to HttpHelper.uploadFile.
 */
package com.ixvetor.jszx.activity;

import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.HttpHelper;

final class CommentSubmitTask implements Runnable {
	final MyselfCommentActivity activity;

	CommentSubmitTask(MyselfCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String uploadUrl = AppPrefs.getUploadImageUrl(activity);
		HttpHelper.uploadFile(uploadUrl, activity.extraInfo,
				activity.imageFilePath, activity.serviceType,
				activity.pickingImage, activity.callbackHandler);
	}
}
