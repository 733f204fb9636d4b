/*
 * Full-screen photo pager that switches on the intent's "type": 0 opens a photo list from the
 * publish page with a remove button and returns the edited list, 1 browses an album bucket from
 * PhotoManager with selection checkboxes, and 2 previews a passed list that starts checked. a(int)
 * is the ViewFlow switch callback that updates the title, the checkbox and currentIndex. The
 * selected count lives in the static FriendChoosePhotoActivity.selectedCount, which canSelectMore
 * and onSelectionChanged change against the limit 9 - hasNum. Back and the count button end the
 * screen with a result for the caller.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.friend.adapter.PhotoGridAdapter;
import com.ixvetor.friend.adapter.SelectionListener;
import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;

import java.util.ArrayList;

import org.taptwo.android.widget.ViewFlow;

/**
 * 显示和浏览发表说说的图片
 * 
 */
public class FriendPhotoViewFlowActivity extends BaseNoTitleActivity implements
		View.OnClickListener, SelectionListener, org.taptwo.android.widget.g {
	private ViewFlow photoFlow;
	private RelativeLayout topBar;
	private RelativeLayout bottomBar;
	private ImageView backButton;
	private TextView selectCountText;
	private TextView titleText;
	CheckBox selectCheckBox; // 是否选中当前图片
	private ImageView removeButton;
	String bucketId;
	/**
	 * Updated only by a() in modes 0 and 1; in mode 2 it stays 0.
	 */
	int currentIndex; // 当前打开的图片在photos中位置索引
	private PhotoGridAdapter photoAdapter;
	private ArrayList<Photo> photos = new ArrayList<Photo>(); // 显示的图片
	private int chooseItem = 0;// 选择第几个显示
	int mode = 1; // 模式。0：从发表状态页面点开; 1：从相册打开
	/**
	 * Number of photos the caller already holds; with hasNum 3 the limit is 9 - 3 = 6.
	 */
	private int hasNum = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_view_flow_activity);
		topBar = (RelativeLayout) findViewById(R.id.top_bar);
		bottomBar = (RelativeLayout) findViewById(R.id.logo_bar);
		photoFlow = (ViewFlow) findViewById(R.id.flow_photo);
		selectCountText = (TextView) findViewById(R.id.select_count);
		titleText = (TextView) findViewById(R.id.title_text);
		selectCheckBox = (CheckBox) findViewById(R.id.checkbox);
		removeButton = (ImageView) findViewById(R.id.remove_button);
		backButton = (ImageView) findViewById(R.id.back_button);

		// 根据mode, 初始化topBar/[Remove]按钮, 由用户决定选中/删除
		Intent intent = getIntent();
		// A missing "type" extra defaults to album mode 1.
		mode = intent.getIntExtra("type", 1);
		if (mode == 0) {
			// 从发表状态页面点开
			removeButton.setVisibility(View.VISIBLE);
			selectCountText.setVisibility(View.GONE);
			topBar.setVisibility(View.GONE); // 顶部全部隐藏
			chooseItem = intent.getExtras().getInt("ChooseItem");
			// In mode 0 the passed list replaces the field, so removals edit this list and it is
			// returned on back.
			photos = intent.getParcelableArrayListExtra("PhotoList");
		} else if (mode == 1) {
			// 从相册打开
			removeButton.setVisibility(View.GONE);
			selectCountText.setVisibility(View.VISIBLE);
			chooseItem = intent.getExtras().getInt("ChooseItem");
			bucketId = intent.getExtras().getString("ChooseBucketId");
			hasNum = getIntent().getIntExtra("HasNum", 0);
			// [mode == 1] 获取需要显示的图片列表
			photos.clear();
			photos.addAll(PhotoManager.buckets.get(bucketId).getPhotoList());
			// Shows "selected / limit", for example 2 of 9 - 3 = 6.
			selectCountText.setText(String.format(
					getString(R.string.select_count,
							FriendChoosePhotoActivity.selectedCount,
							(9 - hasNum))));
		} else if (mode == 2) {
			removeButton.setVisibility(View.GONE);
			selectCountText.setVisibility(View.VISIBLE);
			chooseItem = intent.getExtras().getInt("ChooseItem");
			hasNum = getIntent().getIntExtra("HasNum", 0);
			photos = intent.getParcelableArrayListExtra("PhotoList");
			selectCountText.setText(R.string.complete);
			// Mode 2 starts checked, and the count text acts as a finish button labelled with the
			// complete string.
			selectCheckBox.setChecked(true);
		}

		photoFlow.setOnViewSwitchListener(this);
		selectCheckBox.setOnClickListener(new PhotoSelectClickListener(this));
		removeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		selectCountText.setOnClickListener(this);
		photoAdapter = new PhotoGridAdapter(this, photos, bottomBar, topBar,
				mode);
		photoFlow.setAdapter(photoAdapter);
		// Opens the pager at the tapped photo's index.
		photoFlow.setSelection(chooseItem);
	}

	@Override
	public final void a(int view) {
		// Title is "index+1 / total"; viewing index 1 of 4 photos shows 2 / 4.
		if (mode == 0) {
			// 从发表状态页面点开
			titleText.setText(String.format(getString(R.string.show_count,
					view + 1, photos.size())));
			currentIndex = view;
		} else if (mode == 1) {
			// 从相册打开
			titleText
					.setText(String.format(
							getString(R.string.show_count,
									view + 1,
									PhotoManager.buckets.get(bucketId).getNum())));
			// The checkbox mirrors the bucket photo's selected flag each time the page changes.
			if (PhotoManager.buckets.get(bucketId).getPhotoList().get(view)
					.isSelected()) {
				selectCheckBox.setChecked(true);
			} else {
				selectCheckBox.setChecked(false);
			}
			currentIndex = view;
		} else if (mode == 2) {
			// Mode 2 always shows 1 / 1 and does not move currentIndex.
			titleText.setText(String.format(getString(R.string.show_count,
					1, 1)));
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// Only mode 0 returns RESULT_OK with the possibly shortened list; other modes cancel,
			// the same as the back button below.
			if (mode == 0) {
				// 从发表状态页面点开
				intent.putExtra("choosedImgList", photos);
				setResult(Activity.RESULT_OK, intent);
			} else {
				setResult(Activity.RESULT_CANCELED, intent);
			}
			finish();
			return true;
		}
		// Only back is consumed here. Other keys keep their default behaviour.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: // 后退
			Intent intent = new Intent();
			if (mode == 0) {
				// 从发表状态页面点开
				intent.putExtra("choosedImgList", photos);
				setResult(Activity.RESULT_OK, intent);
			} else {
				setResult(Activity.RESULT_CANCELED, intent);
			}
			finish();
			break;
		case R.id.remove_button: // 移除
			// Removing the last remaining photo empties the list and runs the back path, which
			// returns the empty list with RESULT_OK.
			if (photos.size() == 1) {
				photos.remove(currentIndex);
				onClick(backButton);
			} else {
				// When the removed photo was last, the index steps back and the pager is moved
				// there: 3 photos at index 2 become 2 photos at index 1, titled 2 / 2.
				if (currentIndex == photos.size() - 1) {
					photos.remove(currentIndex);
					currentIndex--;
					photoAdapter.notifyDataSetChanged();
					photoFlow.setSelection(currentIndex);
				} else {
					// Removing from the middle keeps the index, which now points at the following
					// photo: 3 photos at index 0 become "1 / 2".
					photos.remove(currentIndex);
					photoAdapter.notifyDataSetChanged();
				}
				titleText.setText(String.format(
						getString(R.string.show_count, currentIndex + 1,
								photos.size())));
			}
			break;
		case R.id.select_count: // 完成
			Intent intent2 = new Intent();
			// Mode 1 always returns OK with type 1; mode 2 returns OK only while the checkbox is
			// checked. Mode 0 hides this view, so it has no branch.
			if (mode == 1) {
				// 从相册打开
				intent2.putExtra("type", 1);
				setResult(Activity.RESULT_OK, intent2);
				finish();
			} else if (mode == 2) {
				intent2.putExtra("type", 2);
				if (selectCheckBox.isChecked()) {
					setResult(Activity.RESULT_OK, intent2);
					finish();
				} else {
					setResult(Activity.RESULT_CANCELED, intent2);
					finish();
				}
			}
			break;
		}
	}

	@Override
	public final boolean canSelectMore() {
		boolean flag = true;
		// Counts one more selection only while the shared count is under 9 - hasNum; with hasNum 7
		// and a count of 2, 2 < 2 fails, a toast shows and false is returned.
		if (FriendChoosePhotoActivity.selectedCount < 9 - hasNum) {
			FriendChoosePhotoActivity.selectedCount++;
			selectCountText.setText(String.format(
					getString(R.string.select_count,
							FriendChoosePhotoActivity.selectedCount,
							(9 - hasNum))));
		} else {
			Toast.makeText(this,
					String.format(getString(R.string.select_photos_num_error),
							9), Toast.LENGTH_LONG).show();
			flag = false;
		}
		return flag;
	}

	@Override
	public final void onSelectionChanged() {
		// Decrements the shared count without a lower bound and refreshes the "selected / limit"
		// text.
		FriendChoosePhotoActivity.selectedCount--;
		selectCountText.setText(String.format(
				getString(R.string.select_count,
						FriendChoosePhotoActivity.selectedCount,
						(9 - hasNum))));
	}
}
