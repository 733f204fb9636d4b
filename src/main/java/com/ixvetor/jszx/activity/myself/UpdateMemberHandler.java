/*
 * Handles the member update reply. On SERVICE_SUCCESS it saves activity.member locally, closes the
 * screen and shows a centered success toast. Other result codes are ignored here.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.util.AppHelper;

final class UpdateMemberHandler extends ResultHandler
{
	final MyselfUpdateInfoActivity activity;
	String tempValue = null;

	public UpdateMemberHandler(MyselfUpdateInfoActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);

		ResultCode resultCode = ResultCode.fromCode(message.what);
		switch (resultCode) {
		case SERVICE_SUCCESS:
			// The member is saved locally only after the server confirms the update, so a failed
			// update leaves the stored copy as it was.
			AppHelper.saveMember(activity, activity.member);
			activity.finish();
			AppHelper.showCenterToast(activity, R.string.update_member_info_success);
			break;
		default:
			break;
		}
	}
}
