/*
 * A photo picker grid whose first cell is a camera tile, followed by every photo of the
 * "IxvetorAllBucket" bucket from `PhotoManager`. Tapping a photo opens
 * `FriendPhotoViewFlowActivity` under request 8. Tapping the camera tile launches a capture under
 * request 10, and a successful capture opens that viewer with just the captured photo. A canceled
 * viewer refreshes the grid and the counter. A confirmed viewer, or the done button, returns the
 * static `selectedPhotos` list as "choosedImgList" with `RESULT_OK`. The counter shows a limit of
 * 9 minus the count passed in as "HasNum".
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.friend.adapter.PhotoGridAdapter2;
import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.friend.widget.PhotoBucketPopup;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.common.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FriendChoosePhotoActivity extends BaseNoTitleActivity implements OnClickListener,
		OnItemClickListener, AppConstants {

	private GridView photoGrid;

	PhotoGridAdapter2 photoAdapter;

	TextView bucketTitle;

	TextView doneButton;

	private ImageView backButton;

	private RelativeLayout bottomBar;

	List<Photo> photos = new ArrayList<Photo>();

	/**
	 * Static, so its contents outlive this activity instance; this class appends to it and returns
	 * it as the result list.
	 */
	public static ArrayList<Photo> selectedPhotos = new ArrayList<Photo>();

	String bucketId = "IxvetorAllBucket";

	/**
	 * Static and only read in this class, to fill the done-button counter.
	 */
	public static int selectedCount = 0;

	int popupPosition = 0;

	/**
	 * For example, a "HasNum" of 3 makes the label show 6 as the remaining capacity.
	 */
	int alreadyChosenCount = 0;

	/**
	 * A single `Photo` object reused for every capture: it sits at grid position 0 and its path is
	 * rewritten on each tap.
	 */
	Photo cameraPhoto = new Photo();

	/**
	 * Static, so file names keep rotating across activity instances; the path uses `captureIndex %
	 * 9`, which allows only nine distinct file names.
	 */
	private static int captureIndex = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 8 is the viewer, and result 0 is `RESULT_CANCELED`: the selections may have
		// changed there, so the grid and counter are redrawn.
		if (requestCode == 8 && resultCode == 0) {
			photoAdapter.notifyDataSetChanged();
			doneButton.setText(String.format(getString(R.string.image_select_done, selectedCount, (9 - alreadyChosenCount))));

		} else if (requestCode == 8 && resultCode == -1) {
			Intent backIntent = new Intent();
			if (2 == data.getIntExtra("type", 1)) {
				selectedPhotos.add(cameraPhoto);
			}
			backIntent.putParcelableArrayListExtra("choosedImgList", (ArrayList<Photo>) selectedPhotos);
			setResult(Activity.RESULT_OK, backIntent);
			finish();
		} else if (requestCode == 10 && resultCode == -1) {
			ArrayList<Photo> photoList = new ArrayList<Photo>();
			photoList.add(cameraPhoto);
			Intent intent = new Intent(FriendChoosePhotoActivity.this, FriendPhotoViewFlowActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("HasNum", alreadyChosenCount);
			intent.putExtra("ChooseItem", 0);
			intent.putExtra("PhotoList", photoList);
			startActivityForResult(intent, 8);
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bottom_bar) {
			// The popup is shown at the bottom-left, lifted by the bar's height so it sits above
			// the bottom bar.
			PhotoBucketPopup bucketPopup = new PhotoBucketPopup(FriendChoosePhotoActivity.this,
					popupPosition, new AlbumSelectListener(FriendChoosePhotoActivity.this));
			bucketPopup.popupWindow.setAnimationStyle(R.style.popups_album_dialog);
			bucketPopup.popupWindow.showAtLocation(photoGrid, Gravity.BOTTOM | Gravity.LEFT, 0,
					bottomBar.getHeight());
		} else if (id == R.id.done_btn) {
			Intent backIntent = new Intent();
			backIntent.putParcelableArrayListExtra("choosedImgList", (ArrayList<Photo>) selectedPhotos);
			setResult(Activity.RESULT_OK, backIntent);
			finish();
		} else if (id == R.id.back_btn) {
			finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose_photo);

		photoGrid = (GridView) findViewById(R.id.photoGrid);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
		bucketTitle = (TextView) findViewById(R.id.bucket_title);
		doneButton = (TextView) findViewById(R.id.done_btn);
		backButton = (ImageView) findViewById(R.id.back_btn);

		alreadyChosenCount = getIntent().getIntExtra("HasNum", 0);
		// `loadPhotos` must run before the next line, which reads `buckets` by key.
		PhotoManager.getInstance().loadPhotos(this);
		bucketTitle.setText(PhotoManager.buckets.get(bucketId).getName());
		doneButton.setText(String.format(getString(R.string.image_select_done, selectedCount, (9 - alreadyChosenCount))));

		// The camera tile goes first, so each bucket photo sits one grid position after its bucket
		// index.
		photos.add(cameraPhoto);
		photos.addAll(PhotoManager.buckets.get(bucketId).getPhotoList());
		photoAdapter = new PhotoGridAdapter2(FriendChoosePhotoActivity.this, photos,
				new SelectionListener(FriendChoosePhotoActivity.this));
		photoGrid.setAdapter(photoAdapter);

		bottomBar.setOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
		doneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (position == 0) {

			Intent takePictureFromCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Example: with `captureIndex` at 10 the file is friend_carema1.png, and at 18 the
			// name repeats as friend_carema0.png.
			cameraPhoto.setImagePath(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "friend_carema" + captureIndex % 9 + ".png");

			cameraPhoto.setSelected(true);
			// Wrapping to 0 instead of overflowing keeps the index non-negative; in Java a
			// negative value `% 9` would give a negative file suffix.
			if (captureIndex < Integer.MAX_VALUE) {
				captureIndex++;
			} else {
				captureIndex = 0;
			}

			takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPhoto.getImagePath())));
			startActivityForResult(takePictureFromCameraIntent, 10);

		} else {
			Intent intent = new Intent(FriendChoosePhotoActivity.this,
					FriendPhotoViewFlowActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("HasNum", alreadyChosenCount);
			// Maps the grid position back to the bucket index by skipping the camera tile;
			// position 3 becomes index 2.
			intent.putExtra("ChooseItem", position - 1);
			intent.putExtra("ChooseBucketId", bucketId);
			startActivityForResult(intent, 8);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
