/*
 * Compose screen for a new post made of smiley-capable text and up to 9 photos. Publishing sends
 * nothing to the server here: it builds a local LifeShare from the current member and returns it
 * to the caller as the "LifeShare" extra with RESULT_OK. Photos come from
 * FriendChoosePhotoActivity under request 7, which appends results, while a request 9 result
 * replaces the whole list; after request 7 the chooser's static selection state is reset.
 * selectedPhotos is shared by reference with PhotoThumbAdapter, so each change is followed by
 * notifyDataSetChanged.
 */
package com.ixvetor.friend.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.friend.adapter.PhotoThumbAdapter;
import com.ixvetor.friend.model.LifeShare;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.friend.widget.MyGridView;
import com.ixvetor.friend.widget.PanelListener;
import com.ixvetor.friend.widget.SmileyEditText;
import com.ixvetor.friend.widget.SmileyPopupWindow;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleActivity;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 点击"发表图标"进入到此界面，发表新的说说( 带图or带文字的一个动态)
 * 
 */
public class FriendPublishActivity extends BaseNoTitleActivity implements
		View.OnClickListener, AppConstants {
	private SmileyEditText contentEditor;
	private Button publishButton;
	private ImageView addPhotoButton;
	private MyGridView photoGrid;
	private PhotoThumbAdapter photoAdapter; // 显示图片
	private ImageView backButton;
	SmileyPopupWindow smileyHelper; // 显示表情的工具
	private PanelListener smileyListener; // 表情监听器
	LinearLayout emojiBar; // 表情的layout

	private String draft = "";
	/**
	 * PhotoThumbAdapter reads this same list, so it must be changed in place and not reassigned.
	 */
	private ArrayList<Photo> selectedPhotos = new ArrayList<Photo>(); // 保存[已选择]的图片列表
	/**
	 * Holds the list from the latest result before it is merged into selectedPhotos.
	 */
	private ArrayList<Photo> newPhotos = new ArrayList<Photo>(); // 保存最新选择的图片列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_friend_activity);
		// 初始化
		contentEditor = (SmileyEditText) findViewById(R.id.content_editor);
		publishButton = (Button) findViewById(R.id.publish_button);
		addPhotoButton = (ImageView) findViewById(R.id.add_logo);
		photoGrid = (MyGridView) findViewById(R.id.photo_grid);
		backButton = (ImageView) findViewById(R.id.back_button);
		emojiBar = (LinearLayout) findViewById(R.id.select_emoji);
		// 工具
		smileyHelper = new SmileyPopupWindow(contentEditor, this);
		// PublishPopupHandle is attached to the editor as its smiley listener.
		smileyListener = new PublishPopupHandle(this);

		// 注册事件
		publishButton.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		contentEditor.setSmileyListener(smileyListener);
		photoAdapter = new PhotoThumbAdapter(this, selectedPhotos);
		photoGrid.setAdapter(photoAdapter);
		// 软键盘弹出时平移界面
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_button: // "发布"按钮
			// A logged-out user is sent to the login screen and nothing is published.
			if (MiscUtil.isLoggedIn(this)) {
				// Publishing is refused only when there are no photos and the trimmed text is
				// empty; a photo with no text is allowed.
				if (selectedPhotos.size() == 0
						&& contentEditor.getText().toString().trim().equals("")) {
					Toast.makeText(this, getString(R.string.publish_life_error),
							Toast.LENGTH_LONG).show();
				} else {
					AlertDialog dialog = new AlertDialog.Builder(this).create();
					dialog.setCancelable(false);
					dialog.show();
					// The loading layout is set after show(), once the dialog's window exists; the
					// dialog is dismissed later in this same call.
					dialog.getWindow().setContentView(R.layout.loading_dialog);
					TextView tt = (TextView) dialog.getWindow().findViewById(
							R.id.loading_text);
					tt.setText(getString(R.string.submit_share_life));
					Member m = MiscUtil.getCurrentMember(this);

					LifeShare share = new LifeShare();
					// The post is marked local and stamped with the device clock in "yyyy-MM-dd
					// HH:mm:ss" form; member fields come from the current member.
					share.setLocal(true);
					share.setLifesharePublisher(m.getMemberId());
					share.setLifeshareDate(new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(new Date()));
					share.setLifeshareContent(contentEditor.getText().toString()
							.trim());
					share.setMemberAccountNum(m.getMemberAccountNum());
					share.setMemberName(m.getMemberPetName());
					share.setMemberSex(m.getMemberSex());
					share.setMemberBigImg(m.getMemberBigImg());
					share.setMemberSmallImg(m.getMemberSmallImg());
					share.setLocalImgs(selectedPhotos);

					// 返回"发表说说"的图片以及内容
					Intent intent = new Intent();
					intent.putExtra("LifeShare", share);
					setResult(Activity.RESULT_OK, intent);

					dialog.dismiss();
					finish();
				}
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.add_logo: // 加号按钮 -> 进入选择图片界面
			Intent intent = new Intent(this, FriendChoosePhotoActivity.class);
			// The chooser is told how many photos are held, so its limit is 9 minus this; with 4
			// selected it allows 5 more.
			intent.putExtra("HasNum", selectedPhotos.size());
			startActivityForResult(intent, 7);
			break;
		case R.id.back_button: // 后退
			AppHelper.showConfirmDialog(this, R.string.common_dialog_title,
					R.string.exit_sign, new PublishCancelListener(this));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 7
				&& resultCode == Activity.RESULT_OK) {
			// 选择图片 -> 完成 -> 显示图片预览
			newPhotos = data.getParcelableArrayListExtra("choosedImgList");
			// Request 7 results are appended, so repeated picks accumulate.
			selectedPhotos.addAll(newPhotos);
			photoAdapter.notifyDataSetChanged();
			FriendChoosePhotoActivity.selectedPhotos.clear();
			FriendChoosePhotoActivity.selectedCount = 0;
		}
		// Whether request 7 ends OK or cancelled, the chooser's static list and count are reset so
		// its next run starts empty.
		if (requestCode == 7
				&& resultCode == Activity.RESULT_CANCELED) {
			FriendChoosePhotoActivity.selectedPhotos.clear();
			FriendChoosePhotoActivity.selectedCount = 0;
		} else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
			// 从查看图片来 -> 显示最终选中的图片预览
			selectedPhotos.clear();
			newPhotos = data.getParcelableArrayListExtra("choosedImgList");
			selectedPhotos.addAll(newPhotos);
			photoAdapter.notifyDataSetChanged();
		}
		// Recomputed after every result: at 9 or more photos the add button hides, otherwise it
		// shows again.
		if (selectedPhotos.size() >= 9) {
			addPhotoButton.setVisibility(View.GONE);
		} else {
			addPhotoButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed and asks for confirmation with PublishExitListener instead of
			// closing, while the back button uses PublishCancelListener.
			AppHelper.showConfirmDialog(this, R.string.common_dialog_title,
					R.string.exit_sign, new PublishExitListener(this));
			// Back is consumed. It asks for confirmation instead of closing straight away.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
