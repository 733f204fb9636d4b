/*
 * Drives the second stage of publishing a life share in FriendCircleActivity. When the photo
 * upload reports UPLOAD_SUCCESS, it sends the share's text and the upload reply to
 * LifeshareService.add, and FriendCircleLifeShareHandler takes that result. SERVICE_SUCCESS
 * refreshes the list adapter. Any other code shows a failure toast and removes the share from
 * activity.shares.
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
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.MiscUtil;

public final class LifeShareUploadHandler extends ResultHandler {
	
	private Context context;
	
	private LifeShare lifeShare;

	final FriendCircleActivity activity;
	
	public LifeShareUploadHandler(FriendCircleActivity activity,
                                  Activity context, LifeShare lifeShare) {
		super(context);
		this.activity = activity;
		this.context = context;
		this.lifeShare = lifeShare;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(ResultCode.fromCode(msg.what)) {
			case UPLOAD_SUCCESS : {
				StringBuffer param = new StringBuffer();
				// The parameter is member id, content and msg.obj in that order, joined by "#!#".
				// msg.obj is appended through its string form, so a null becomes "null".
				param.append(MiscUtil.getMemberId(activity)).append("#!#")
					 .append(lifeShare.getLifeshareContent()).append("#!#")
					 .append(msg.obj);
				SingleServiceThread thread = 
						new SingleServiceThread<>(activity, 
												"LifeshareService", 
												"add", 
												param.toString(), 
												new FriendCircleLifeShareHandler(activity, activity, lifeShare),
												LifeShare.class,
												lifeShare,
												true);
				thread.start();
				break;
			}
			case SERVICE_SUCCESS :
				activity.shareAdapter.notifyDataSetChanged();
				break;
			// Every code other than the two successes counts as failure. The share is dropped from
			// the list and the adapter redraws without it.
			default :
				Toast.makeText(context, context.getString(R.string.publish_fail), Toast.LENGTH_LONG).show();
				activity.shares.remove(lifeShare);
				activity.shareAdapter.notifyDataSetChanged();
		}
	}

}
