/*
 * Sends a cancelShield request for one blacklisted member when that row's remove button is
 * clicked. The payload joins the current member id and the row member's out id with "#!#". The
 * request runs on a ServiceListThread against LifeshareService. The thread is given
 * owner.selectedMembers, which CancelShieldHandler copies into the row list on success.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.model.BlackMember;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * Click handler for one BlackMemberAdapter row. Only a click on removeBlackMember sends a
 * request.
 */
final class CancelShieldClickListener implements View.OnClickListener {
	/**
	 * Adapter whose context, members and selectedMembers the click reads; position indexes into
	 * members.
	 */
	final BlackMemberAdapter owner;
	private final int position;

	CancelShieldClickListener(BlackMemberAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.removeBlackMember) {
			StringBuffer buffer = new StringBuffer();
			// With member id 12 and row member 34, the payload becomes "12#!#34".
			buffer.append(MiscUtil.getMemberId(owner.context)).append("#!#")
					.append(((BlackMember) owner.members.get(position)).getMorOutMemberId());
			ServiceListThread<BlackMember> thread = new ServiceListThread<BlackMember>(true, owner.context,
					"LifeshareService", "cancelShield", buffer.toString(),
					new CancelShieldHandler(owner, owner.context), BlackMember.class,
					owner.selectedMembers);
			thread.start();
		}
	}
}
