/*
 * Handles the unfinished-scorecard dialog. Only the positive button acts: it empties the scoring
 * state kept in MyApplication's static fields and then opens BallParkMarkFragmentActivity, so the
 * new card starts from that empty state.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixvetor.jszx.MyApplication;

/**
 * 有未完成的计分卡时：确定则清除它（洞、选手、备注）并重新开始记分，取消则什么都不做
 */
final class ClearScoresListener implements DialogInterface.OnClickListener {
	final WithinAnInchOfMarkActivity activity;

	ClearScoresListener(WithinAnInchOfMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			MyApplication.scoreList.clear();
			MyApplication.mapList.clear();
			MyApplication.keyword = "";
			MyApplication.totalCount = 0;
			activity.startActivity(new Intent(activity, BallParkMarkFragmentActivity.class));
		}
	}
}
