/*
 * Toggles selection of the photo shown in the viewer, keeping three things in step: the checkbox,
 * the Photo's selected flag and the shared FriendChoosePhotoActivity.selectedPhotos list. The
 * photo is looked up each time as element currentIndex of bucket bucketId in PhotoManager.buckets.
 */
package com.ixvetor.friend.activity;

import android.view.View;

import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;

final class PhotoSelectClickListener implements View.OnClickListener {
    final FriendPhotoViewFlowActivity viewFlowActivity;
    
    PhotoSelectClickListener(FriendPhotoViewFlowActivity viewFlowActivity){
        this.viewFlowActivity = viewFlowActivity;     
    }
    
    @Override
    public final void onClick(View v) {
        // Clicks in any mode other than 1 do nothing.
        if(viewFlowActivity.mode==1){
            if(((Photo) PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex)).isSelected()){
                viewFlowActivity.selectCheckBox.setChecked(false);
                ((Photo) PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex)).setSelected(false);
                // Deselecting frees a slot, so this branch needs no limit check.
                viewFlowActivity.onSelectionChanged();
                FriendChoosePhotoActivity.selectedPhotos.remove(PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex));
            }else{
                if(viewFlowActivity.canSelectMore()){
                    viewFlowActivity.selectCheckBox.setChecked(true);
                    ((Photo) PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex)).setSelected(true);
                    FriendChoosePhotoActivity.selectedPhotos.add((Photo) PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex));
                }else{
                    // When canSelectMore reports the limit is reached, the checkbox and flag are
                    // forced back to unselected, undoing any check the click itself may have
                    // applied.
                    viewFlowActivity.selectCheckBox.setChecked(false);
                    ((Photo) PhotoManager.buckets.get(viewFlowActivity.bucketId).getPhotoList().get(viewFlowActivity.currentIndex)).setSelected(false);
                }
            }
        }

    }

}
