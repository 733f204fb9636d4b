/*
 * Handles the dialog for deleting a long-pressed player. On the positive button it removes that
 * player from MyApplication.selectedPlayers and clears the check state. It then rewrites the saved
 * player count and each player by index, and refreshes playersAdapter.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.withinaninchof.adapter.PlayerAdapter;
import com.ixvetor.jszx.util.AppHelper;

/**
 * 长按删除球员的对话框：确定则删除该球员并重新保存球员列表
 */
final class RemovePlayerListener implements DialogInterface.OnClickListener {
	final SelectPlayersActivity activity;

	RemovePlayerListener(SelectPlayersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Negative and neutral buttons change nothing.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		MyApplication.selectedPlayers.remove(activity.longPressPosition);
		// 行的位置变了，已勾选的全部取消
		MyApplication.playersList.clear();
		for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
			// Only indexes below the new, one-shorter size are reset.
			PlayerAdapter.checkStates.put(i, false);
		}
		// 同 onCreate：先存个数，再按下标存每个球员
		SharedPreferences.Editor editor = activity.getSharedPreferences("playsers_size", Context.MODE_PRIVATE).edit();
		editor.putInt("size", MyApplication.selectedPlayers.size());
		// commit() writes synchronously, so the new count is stored before the per-player saves
		// run. Example: with three players, removing index 1 stores size 2, and the remaining two
		// are saved at indexes 0 and 1.
		editor.commit();
		for (int i = 0; i < MyApplication.selectedPlayers.size(); i++) {
			AppHelper.savePlayers(activity, MyApplication.selectedPlayers.get(i), i);
		}
		activity.playersAdapter.notifyDataSetChanged();
	}
}
