/*
 * Collects comment text and an optional image, then sends the comment to the service that matches
 * serviceType. onCreate picks the target from the first matching extra. onClick handles the image
 * toggle, album, camera and submit buttons. onActivityResult turns a picked or captured image into
 * a compressed copy shown in the preview. RegisterHandler, built with this activity, receives the
 * submit result.
 */
package com.ixvetor.jszx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.io.File;

/**
 * 写评论 / 回复评论。
 * Extras: "comm_type" "0" comment, "1" reply ("reply" is the comma separated comment ids, "CommentContent"
 * the replied text); the target is one of infoCentreId (3), competitionId (2), instructorId (4), venuesId (1),
 * or TypeId with service_type for the member's own lists. RESULT_OK once the comment (and its image) is sent.
 */
public class MyselfCommentActivity extends BaseActivity implements View.OnClickListener {

	/** 弹出的选图面板（相册/拍照） */
	View sharePanel;
	/** 服务器返回的评论id，上传图片时带上 */
	String extraInfo;
	/** 待上传的图片（压缩后的副本），空表示没有图片 */
	String imageFilePath = "";
	/** 1场地 2赛事 3资讯 4教练 */
	String serviceType;
	/** 图片是本页生成的副本，上传后删除 */
	boolean pickingImage = false;
	Handler callbackHandler;
	Dialog progressDialog;

	private EditText commentInput;
	private ImageView imageView;
	private String targetId;
	private String reply = "";
	private Uri cameraUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.myself_comment);
		Intent intent = getIntent();
		// Extras are checked in a fixed order, so when several are present the first one wins;
		// with none of the four, service_type and TypeId are used as given.
		if (intent.hasExtra("infoCentreId")) {
			serviceType = "3";
			targetId = intent.getStringExtra("infoCentreId");
		} else if (intent.hasExtra("competitionId")) {
			serviceType = "2";
			targetId = intent.getStringExtra("competitionId");
		} else if (intent.hasExtra("instructorId")) {
			serviceType = "4";
			targetId = intent.getStringExtra("instructorId");
		} else if (intent.hasExtra("venuesId")) {
			serviceType = "1";
			targetId = intent.getStringExtra("venuesId");
		} else {
			serviceType = intent.getStringExtra("service_type");
			targetId = intent.getStringExtra("TypeId");
		}
		((TextView) findViewById(R.id.commentTitleView)).setText(intent.getStringExtra("title"));
		// Only comm_type "1" makes a reply; any other value, or no value, writes a plain comment
		// and leaves reply empty.
		if ("1".equals(intent.getStringExtra("comm_type"))) {
			setTitle2(getString(R.string.information_replay));
			reply = intent.getStringExtra("reply");
			TextView replyView = (TextView) findViewById(R.id.replyContentView);
			replyView.setText(intent.getStringExtra("CommentContent"));
			replyView.setVisibility(View.VISIBLE);
		} else {
			setTitle2(getString(R.string.btn_comment));
		}
		commentInput = (EditText) findViewById(R.id.commentInput);
		imageView = (ImageView) findViewById(R.id.commentImageView);
		sharePanel = findViewById(R.id.sharePanel);
		imageView.setOnClickListener(this);
		findViewById(R.id.commentSubmitButton).setOnClickListener(this);
		findViewById(R.id.bomb_album).setOnClickListener(this);
		findViewById(R.id.bomb_camera).setOnClickListener(this);
		progressDialog = LoadingDialog.create(this);
		callbackHandler = new RegisterHandler(this, this);
		// The camera writes to one fixed file in the app's external pictures directory, so each
		// capture overwrites the previous one.
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		cameraUri = Uri.fromFile(new File(dir, "jszxCommentCamera.jpg"));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.commentImageView) {
			if (sharePanel.getVisibility() == View.VISIBLE) {
				hideSharePanel();
			} else {
				// Slides the panel up over 200 ms, from one panel height below its place to its
				// place.
				Animation show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
				show.setDuration(200);
				show.setAnimationListener(new CommentsAnimNoopListener(this));
				sharePanel.setVisibility(View.VISIBLE);
				sharePanel.startAnimation(show);
			}
		} else if (id == R.id.bomb_album) {
			Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
			albumIntent.setType("image/*");
			// onActivityResult uses request codes 100 and 200 to tell the album from the camera;
			// the panel is hidden as soon as the picker starts.
			startActivityForResult(albumIntent, 100);
			hideSharePanel();
		} else if (id == R.id.bomb_camera) {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(cameraIntent, 200);
			hideSharePanel();
		} else if (id == R.id.commentSubmitButton) {
			// Text is trimmed before the blank check, so input that is only whitespace is rejected
			// with a toast and nothing is sent.
			String content = commentInput.getText().toString().trim();
			if (MiscUtil.isBlank(content)) {
				AppHelper.showCenterToast(this, R.string.publish_life_error);
				return;
			}
			// 会员id#!#评论对象id#!#内容#!#回复的评论id链（写评论时为空）
			StringBuffer params = new StringBuffer();
			// For member 12 commenting on target 34 with the text nice, the string is
			// 12#!#34#!#nice#!# with an empty reply field.
			params.append(MiscUtil.getMemberId(this)).append("#!#").append(targetId)
					.append("#!#").append(content).append("#!#").append(reply);
			progressDialog.show();
			// serviceType must be non-null here because equals is called on it; any value other
			// than 3, 2 or 4, including 1, goes to the venues service.
			if (serviceType.equals("3")) {
				new ServiceRequestTask(this, "InformationcentreService", "addInformationComment",
						params.toString(), callbackHandler, true).start();
			} else if (serviceType.equals("2")) {
				new ServiceRequestTask(this, "CompetitionApplyService", "addCompetitionComment",
						params.toString(), callbackHandler, true).start();
			} else if (serviceType.equals("4")) {
				new ServiceRequestTask(this, "InstructorService", "addInstructorComment",
						params.toString(), callbackHandler, true).start();
			} else {
				new ServiceRequestTask(this, "GolfBookingService", "addVenuesComment",
						params.toString(), callbackHandler, true).start();
			}
		}
	}

	private void hideSharePanel() {
		// Slides the panel down by its own height; the panel is not set GONE here, so
		// CommentsAnimHideListener is what receives the animation's end.
		Animation hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		hide.setDuration(200);
		hide.setAnimationListener(new CommentsAnimHideListener(this));
		sharePanel.startAnimation(hide);
	}

	/**
	 * 100 相册, 200 拍照: the picked image is compressed into a copy, which is what gets uploaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture returns early and keeps any image chosen before.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == 100 && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// A file URI already holds the path; a content URI is resolved through the MediaStore
			// DATA column, and a null cursor or an empty one leaves path null.
			if ("file".equals(uri.getScheme())) {
				path = uri.getPath();
			} else {
				Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if (requestCode == 200) {
			// The camera result reads the fixed output file, because the capture intent asked the
			// camera to write there.
			path = cameraUri.getPath();
		}
		if (path == null) {
			return;
		}
		// Every pick compresses into the same copy file, replacing the previous copy.
		String copyPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "jszxCommentUpload.jpg";
		Bitmap bitmap = ImageUtils.compressImage(this, path, copyPath);
		// imageFilePath and pickingImage change only when compression returned a bitmap, so a
		// failed compression keeps the earlier image.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageFilePath = copyPath;
			pickingImage = true;
		}
	}
}
