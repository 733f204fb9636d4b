/*
 * Handles the two-item sex dialog, storing a code on the member and a label in the sex view.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.DialogInterface;

import com.ixvetor.jszx.R;

final class SexChoiceListener implements DialogInterface.OnClickListener
{
	final MyselfUpdateInfoActivity activity;

	SexChoiceListener(MyselfUpdateInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Item 0 is stored as "1", item 1 as "0"
		if (which == 0) {
			activity.member.setMemberSex("1");
			activity.sexView.setText(activity.getString(R.string.male));
		} else if (which == 1) {
			activity.member.setMemberSex("0");
			activity.sexView.setText(activity.getString(R.string.female));
		}
		// Any other index leaves the member unchanged, but the dialog is still dismissed.
		dialog.dismiss();
	}
}
