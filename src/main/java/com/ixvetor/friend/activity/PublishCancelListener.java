/*
 * Dialog button handler that closes the publish screen by finishing its activity, whichever button
 * was pressed.
 */
package com.ixvetor.friend.activity;

import android.content.DialogInterface;

final class PublishCancelListener implements DialogInterface.OnClickListener {
	final FriendPublishActivity publishActivity;

	PublishCancelListener(FriendPublishActivity publishActivity) {
		this.publishActivity = publishActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		publishActivity.finish();
	}
}
