/*
 * Handles the four buttons of the match-play mode dialog opened by GolfScoringFragment. Each team
 * choice closes the dialog, shows the sub-mode label, clears the shared player list and opens
 * SelectPlayersActivity with a "Mode" extra, then records that mode in MyApplication.roundId.
 * Cancel instead returns the fragment to stroke play.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Intent;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;

final class DialogClickListener implements View.OnClickListener {
	final GolfScoringFragment fragment;

	DialogClickListener(GolfScoringFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The two-man choice uses request code 2, so its result goes into the fragment's
		// single-player branch, where no group icons are shown.
		if (v.getId() == R.id.two_man_team) {// 两人组队
			this.fragment.modeDialog.dismiss();
			this.fragment.modeText.setText(fragment.getString(R.string.stroke_play) + "(" + fragment.getString(R.string.two_man_team) + ")");
			MyApplication.playersList.clear();
			Intent intent = new Intent(this.fragment.getActivity(), SelectPlayersActivity.class);
			intent.putExtra("Mode", "2");
			this.fragment.startActivityForResult(intent, 2);
			MyApplication.roundId = "2";
		} else if (v.getId() == R.id.four_man_team) {// 四人组队
			this.fragment.modeDialog.dismiss();
			this.fragment.modeText.setText(fragment.getString(R.string.stroke_play) + "(" + fragment.getString(R.string.four_man_team) + ")");
			MyApplication.playersList.clear();
			Intent intent = new Intent(this.fragment.getActivity(), SelectPlayersActivity.class);
			intent.putExtra("Mode", "4");
			this.fragment.startActivityForResult(intent, 3);
			MyApplication.roundId = "4";
		} else if (v.getId() == R.id.four_man_group) {// 四人分组
			this.fragment.modeDialog.dismiss();
			this.fragment.modeText.setText(fragment.getString(R.string.stroke_play) + "(" + fragment.getString(R.string.four_man_group) + ")");
			MyApplication.playersList.clear();
			Intent intent = new Intent(this.fragment.getActivity(), SelectPlayersActivity.class);
			intent.putExtra("Mode", "3");
			this.fragment.startActivityForResult(intent, 3);
			MyApplication.roundId = "3";
		} else if (v.getId() == R.id.cancel_operate) {// 取消
			this.fragment.strokeIcon.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.option_on));
			this.fragment.matchIcon.setBackgroundDrawable(this.fragment.getResources().getDrawable(R.drawable.option_off));
			this.fragment.modeDialog.dismiss();
			this.fragment.strokePlayLayout.setEnabled(false);
			this.fragment.matchPlayLayout.setEnabled(true);
			this.fragment.teamMode = false;
			MyApplication.roundId = "1";
		}
	}
}
