/*
 * Toggles one photo's selection when its checkbox is clicked. The new state is kept on the Photo,
 * on the checkbox and in the static selectedPhotos list. A new selection is allowed only while
 * canSelectMore is true. onSelectionChanged is called only when a photo is unselected.
 */
package com.ixvetor.friend.adapter;

import android.view.View;

import com.ixvetor.friend.activity.FriendChoosePhotoActivity;

final class PhotoCheckListener implements View.OnClickListener {
	final PhotoGridAdapter2 owner;
	private final int position;
	private final PhotoCheckHolder holder;

	PhotoCheckListener(PhotoGridAdapter2 photoGridAdapter, int position, PhotoCheckHolder holder) {
		this.owner = photoGridAdapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (owner.photos.get(position).isSelected()) {
			owner.photos.get(position).setSelected(false);
			holder.checkBox.setChecked(false);
			owner.selectionListener.onSelectionChanged();

			FriendChoosePhotoActivity.selectedPhotos.remove(owner.photos.get(position));
		} else if (owner.selectionListener.canSelectMore()) {
			owner.photos.get(position).setSelected(true);
			holder.checkBox.setChecked(true);

			FriendChoosePhotoActivity.selectedPhotos.add(owner.photos.get(position));
		} else {
			owner.photos.get(position).setSelected(false);
			holder.checkBox.setChecked(false);
		}
	}
}
