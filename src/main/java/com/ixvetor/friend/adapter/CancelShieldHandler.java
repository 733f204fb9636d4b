/*
 * Handles the cancelShield reply. On SERVICE_SUCCESS it replaces the adapter's members with the
 * contents of selectedMembers and redraws the list. Any other result code leaves the list
 * unchanged. super.handleMessage runs first for every message.
 */
package com.ixvetor.friend.adapter;

import android.app.Activity;
import android.os.Message;

import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

final class CancelShieldHandler extends ResultHandler {
	final BlackMemberAdapter owner;
	private Activity activity;

	public CancelShieldHandler(BlackMemberAdapter adapter, Activity activity) {
		super(activity);
		this.owner = adapter;
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultCode code = ResultCode.fromCode(msg.what);
		switch (code) {

			case SERVICE_SUCCESS :
				// Clearing before addAll makes the rows a replacement, not an append onto the old
				// rows.
				owner.members.clear();
				owner.members.addAll(owner.selectedMembers);
				owner.notifyDataSetChanged();
				break;
			default :
				break;
		}
	}
}
