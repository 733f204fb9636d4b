/*
 * Reacts to the server's reply for one LifeShare upload. On success the share stays in the
 * activity's list and is marked as no longer local. On any other result code a failure toast is
 * shown and that share is taken out of the list. Either way the activity's adapter is told to
 * redraw.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

public final class FriendCircleLifeShareHandler extends ResultHandler{
	final FriendCircleActivity activity;
	private Context context;
	private LifeShare lifeShare;

	public FriendCircleLifeShareHandler(FriendCircleActivity activity, Activity context, LifeShare lifeShare) {
		super(context);
		this.activity = activity;
		this.context = context;
		this.lifeShare = lifeShare;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode rc = ResultCode.fromCode(msg.what);
		switch (rc) {
		case SERVICE_SUCCESS:
			lifeShare.setLocal(false);
			activity.shareAdapter.notifyDataSetChanged();
			break;
		default:
			Toast.makeText(context,context.getString(R.string.upload_fail), Toast.LENGTH_LONG).show();
			activity.shares.remove(lifeShare);
			activity.shareAdapter.notifyDataSetChanged();
			break;
		}
	}
}
