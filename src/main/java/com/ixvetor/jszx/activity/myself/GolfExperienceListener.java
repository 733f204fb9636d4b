/*
 * Handles the two-item golf experience dialog. Item 0 stores "1" and shows the handicap views;
 * item 1 stores "0", clears the handicap and hides those views.
 */
package com.ixvetor.jszx.activity.myself;

import android.content.DialogInterface;
import android.view.View;

import com.ixvetor.jszx.R;

final class GolfExperienceListener implements DialogInterface.OnClickListener
{
	final MyselfUpdateInfoActivity activity;

	GolfExperienceListener(MyselfUpdateInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0) {
			activity.member.setIsGolfExperience("1");
			activity.golfView.setText(activity.getString(R.string.has));
			activity.handicapLayout.setVisibility(View.VISIBLE);
			activity.handicapView.setVisibility(View.VISIBLE);
		} else if (which == 1) {
			activity.member.setIsGolfExperience("0");
			activity.golfView.setText(activity.getString(R.string.no));
			// Clearing the handicap keeps an old value out of the "#!#" profile string, which
			// includes getMemberHandicaps.
			activity.member.setMemberHandicaps("");
			activity.handicapLayout.setVisibility(View.GONE);
			activity.handicapView.setVisibility(View.GONE);
		}
		// Any other index changes nothing, but the dialog is still dismissed.
		dialog.dismiss();
	}
}
