/*
 * Keeps the picker's running selection count, a static field on FriendChoosePhotoActivity, within
 * nine minus the photos already chosen, and refreshes the done button's count text. canSelectMore
 * both checks and increments, so a true result already counts the new photo; onSelectionChanged
 * takes one off.
 */
package com.ixvetor.friend.activity;

import android.widget.Toast;

import com.ixvetor.jszx.R;

/**
 * 选图计数：与 FriendPhotoViewFlowActivity 共用 selectedCount，上限 9 - alreadyChosenCount
 */
final class SelectionListener implements com.ixvetor.friend.adapter.SelectionListener {
	final FriendChoosePhotoActivity activity;

	SelectionListener(FriendChoosePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean canSelectMore() {
		// With alreadyChosenCount 3 the limit is 6: a count of 5 passes and becomes 6, and the
		// next call is refused with a toast.
		if (FriendChoosePhotoActivity.selectedCount < 9 - activity.alreadyChosenCount) {
			FriendChoosePhotoActivity.selectedCount++;
			activity.doneButton.setText(activity.getString(R.string.image_select_done,
					FriendChoosePhotoActivity.selectedCount, (9 - activity.alreadyChosenCount)));
			return true;
		}
		Toast.makeText(activity, String.format(activity.getString(R.string.select_photos_num_error), 9),
				Toast.LENGTH_LONG).show();
		return false;
	}

	@Override
	public final void onSelectionChanged() {
		FriendChoosePhotoActivity.selectedCount--;
		activity.doneButton.setText(activity.getString(R.string.image_select_done,
				FriendChoosePhotoActivity.selectedCount, (9 - activity.alreadyChosenCount)));
	}
}
