/*
 * Lets the logged-in member edit profile fields and the avatar. onCreate fills the form from the
 * Member held by the application and sets avatarUri to a fixed file in the app's external pictures
 * folder. After request 100 or 200 returns, startCrop launches the crop screen as request 300. Its
 * result is compressed and drawn as a circle into avatarView. Save writes the form into member and
 * then either starts AvatarUploadThread, when the avatar picker was opened, or sends
 * UPLOAD_SUCCESS straight to AvatarUploadHandler, so both cases end on the same handler.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.widget.DateSelectionListener;
import com.ixvetor.jszx.widget.DateTimePickerDialog;
import com.ixvetor.jszx.widget.PhotoPickerPopup;

import java.io.File;

public class MyselfUpdateInfoActivity extends BaseActivity implements View.OnClickListener, AppConstants, ImageOptions {

	private TextView accountNumView;
	private EditText nameInput, petNameInput;
	private EditText handicapInput;
	TextView sexView;
	TextView golfView;
	TextView birthdayView, handicapView;
	private EditText industryInput, hobbyInput;
	private RelativeLayout sexLayout, golfLayout, birthdayLayout, avatarPickLayout;
	RelativeLayout handicapLayout;
	private ImageView avatarView;
	Button saveButton;
	private MyApplication app;
	/**
	 * Set in onCreate; request 200 crops from this file, and its path is handed to the compress
	 * step.
	 */
	Uri avatarUri;
	Member member;
	UpdateMemberHandler avatarHandler;
	/**
	 * Turned on when the avatar picker opens; at save time it decides whether to upload.
	 */
	private boolean avatarChanged = false;

	private DateSelectionListener pickCallback = new BirthdayPickCallback(this);

	/**
	 * Turns the image uri into a file path, derives a sibling path for the cropped copy, and
	 * starts the crop activity for request 300.
	 */
	private void startCrop(Uri uri) {
		String path = null;
		if (uri != null) {
			String scheme = uri.toString();
			if (scheme.startsWith("file")) {
				path = scheme.substring(7, scheme.length());
			} else {
				ContentResolver cr = getContentResolver();
				// For non-file uris the path is read from the _data column of the first row of the query.
				Cursor cursor = cr.query(uri, null, null, null, null);
				cursor.moveToFirst();
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}
		}

		// The file name's last dot gets "_duplicate" inserted before it, e.g. "/sdcard/a.jpg" becomes
		// "/sdcard/a_duplicate.jpg". Dots in folder names are kept.
		String crop = path.replaceFirst("\\.([^./]*)$", "_duplicate.$1");
		File cropFile = new File(crop);
		// 实例化uri和file对象
		Uri cropUri = Uri.fromFile(cropFile);
		// The source uri goes under "iamge_uri" and the crop target under EXTRA_OUTPUT.
		Intent intent = new Intent("android.intent.action.jszx.CROP");
		intent.putExtra("iamge_uri", uri);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		startActivityForResult(intent, 300);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 carries the picked image's uri in data, 200 reads from avatarUri, and 300 is
		// the crop result. All three need RESULT_OK, so a cancelled step does nothing.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			// 图片在SD卡中的uri
			Uri uri = data.getData();
			startCrop(uri);
		}
		if (requestCode == 200 && resultCode == RESULT_OK) {
			startCrop(avatarUri);
		}
		if (requestCode == 300 && resultCode == RESULT_OK) {
			Uri uri = (Uri) data.getParcelableExtra("crop_image_uri");
			Log.d("test", "uri=========================>" + uri);
			Bitmap bitmap = null;
			if (uri != null) {
				// The cropped file's path and avatarUri's path go to ImageUtils.compressImage; a
				// null bitmap skips the drawing below.
				bitmap = ImageUtils.compressImage(this, uri.getPath(), avatarUri.getPath());
			}

			if (bitmap != null) {
				// 取图片居中的正方形区域，绘制成圆形头像
				ImageView roundPic = avatarView;

				Bitmap target = null;
				final int width = bitmap.getWidth(), height = bitmap.getHeight();
				int right, bottom, left, top;
				float targetX, targetY;
				// For landscape 400x300, left=50, right=350, top=0 and bottom=300, so the middle
				// 300x300 square fills a 300x300 target. For portrait 300x400, the top square,
				// rows 0 to 300, is used.
				if (width <= height) {
					// Integer division, so a 301-pixel side gives a radius of 150.
					targetX = width / 2;
					targetY = width / 2;
					left = top = 0;
					right = bottom = width;
					target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
				} else {
					targetX = height / 2;
					targetY = height / 2;
					left = (width - height) / 2;
					top = 0;
					right = width - left;
					bottom = height;
					target = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
				}

				Canvas canvas = new Canvas(target);
				Paint paint = new Paint();
				Rect src = new Rect(left, top, right, bottom);
				// bottom - top equals the square's side in both branches.
				Rect dst = new Rect(0, 0, bottom - top, bottom - top);
				RectF rectF = new RectF(dst);
				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(0xff424242);
				// Radii of half the side turn the rounded rectangle into a full circle.
				canvas.drawRoundRect(rectF, targetX, targetY, paint);
				// SRC_IN keeps photo pixels only inside the drawn circle; the corners stay
				// transparent from drawARGB.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, src, dst, paint);

				roundPic.setImageBitmap(target);
				// The source bitmap is no longer needed once it is drawn into target, which the
				// view now shows.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_sex:
			// The items are male then female. A stored "0" preselects female (index 1), any other
			// number preselects male, and null or empty keeps index 0.
			int sexIndex = 0;
			if (member.getMemberSex() != null && !member.getMemberSex().equals("")) {
				sexIndex = Integer.parseInt(member.getMemberSex()) == 0 ? 1 : 0;
			}
			new AlertDialog.Builder(MyselfUpdateInfoActivity.this).setTitle(getString(R.string.sex))
					.setSingleChoiceItems(new String[] { getString(R.string.male), getString(R.string.female) },
							sexIndex, new SexChoiceListener(this)).setNegativeButton(getString(R.string.cancel), null)
					.show();
			break;
		case R.id.rl_handicap:
			// Same mapping for golf experience: "0" preselects "no", and any other number
			// preselects "yes".
			int handicapIndex = 0;
			if (member.getIsGolfExperience() != null && !member.getIsGolfExperience().equals("")) {
				handicapIndex = Integer.parseInt(member.getIsGolfExperience()) == 0 ? 1 : 0;
			}
			new AlertDialog.Builder(MyselfUpdateInfoActivity.this).setTitle(getString(R.string.golfexperiencechoice))
					.setSingleChoiceItems(new String[] { getString(R.string.yes), getString(R.string.no) },
							handicapIndex, new GolfExperienceListener(this))
					.setNegativeButton(getString(R.string.cancel), null).show();
			break;
		case R.id.rl_birthday:
			// Seeded with the current birthday text; the chosen date goes to pickCallback.
			new DateTimePickerDialog(this, birthdayView.getText().toString().trim(),
					getString(R.string.cal_date_choose), pickCallback, false);
			break;
		case R.id.btn_save:
			// Name and nickname must be non-blank after trimming; each failure shows its own toast
			// and saves nothing.
			if (nameInput.getText().toString().trim().equals("")) {
				Toast.makeText(MyselfUpdateInfoActivity.this, getString(R.string.namecannotnull), Toast.LENGTH_LONG)
						.show();
			} else if (petNameInput.getText().toString().trim().equals("")) {
				Toast.makeText(MyselfUpdateInfoActivity.this, getString(R.string.petnamecannotnull), Toast.LENGTH_LONG)
						.show();
			} else {
				// Fields are written into member, the object taken from the application in
				// onCreate, before any upload result arrives.
				member.setMemberName(nameInput.getText().toString().trim());
				member.setMemberPetName(petNameInput.getText().toString().trim());
				member.setMemberBirthday(birthdayView.getText().toString().trim());
				// The handicap is kept only when golf experience is "1"; otherwise it is saved as
				// empty.
				if (member.getIsGolfExperience().equals("1")) {
					member.setMemberHandicaps(handicapInput.getText().toString().trim());
				} else {
					member.setMemberHandicaps("");
				}
				member.setMemberIndustry(industryInput.getText().toString().trim());
				member.setMemberHobby(hobbyInput.getText().toString().trim());
				// Blocks a second save while this one is running.
				saveButton.setEnabled(false);
				if (avatarChanged) {
					AvatarUploadThread uploadThread = new AvatarUploadThread(this, this, getString(R.string.uploading),
							(byte) 0);
					uploadThread.start();
				} else {
					// With no new avatar, a made-up success message runs the same follow-up as a
					// finished upload.
					Message message = Message.obtain();
					message.what = ResultCode.UPLOAD_SUCCESS.getCode();
					new AvatarUploadHandler(this, this).sendMessage(message);
				}
			}
			break;
		case R.id.rl_head_pic:
			// Set as soon as the popup opens, before an image is chosen.
			avatarChanged = true;
			new PhotoPickerPopup(this, avatarUri).popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.myself_update_info);
		this.setTitle2(getString(R.string.person_data_update));
		app = (MyApplication) this.getApplicationContext();
		sexLayout = (RelativeLayout) this.findViewById(R.id.rl_sex);
		golfLayout = (RelativeLayout) this.findViewById(R.id.rl_handicap);
		birthdayLayout = (RelativeLayout) this.findViewById(R.id.rl_birthday);
		accountNumView = (TextView) this.findViewById(R.id.tv_account);
		sexView = (TextView) this.findViewById(R.id.tv_sex);
		golfView = (TextView) this.findViewById(R.id.tv_handicap);
		handicapLayout = (RelativeLayout) this.findViewById(R.id.rl_handicap_input);
		handicapInput = (EditText) this.findViewById(R.id.et_handicap);
		handicapView = (TextView) this.findViewById(R.id.tv_handicap_show);
		industryInput = (EditText) this.findViewById(R.id.et_industry);
		hobbyInput = (EditText) this.findViewById(R.id.et_hobby);
		nameInput = (EditText) this.findViewById(R.id.et_name);
		petNameInput = (EditText) this.findViewById(R.id.et_petname);
		birthdayView = (TextView) this.findViewById(R.id.tv_birthday);
		saveButton = (Button) this.findViewById(R.id.btn_save);
		avatarPickLayout = (RelativeLayout) this.findViewById(R.id.rl_head_pic);
		avatarView = (ImageView) this.findViewById(R.id.iv_head_pic);
		sexLayout.setOnClickListener(this);
		golfLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		avatarPickLayout.setOnClickListener(this);
		member = app.getMember();
		// "1" shows the handicap input and its label, while "0" or empty hides them; any other
		// value leaves the layout defaults.
		if (member.getIsGolfExperience().equals("1")) {
			golfView.setText(getString(R.string.yes));
			handicapLayout.setVisibility(View.VISIBLE);
			handicapView.setVisibility(View.VISIBLE);
		} else if (member.getIsGolfExperience().equals("0")) {
			golfView.setText(getString(R.string.no));
			handicapLayout.setVisibility(View.GONE);
			handicapView.setVisibility(View.GONE);
		} else if (member.getIsGolfExperience().equals("")) {
			handicapLayout.setVisibility(View.GONE);
			handicapView.setVisibility(View.GONE);
		}
		// Only "1" and "0" set the sex text; other values keep the layout's text.
		if (member.getMemberSex().equals("1")) {
			sexView.setText(getString(R.string.male));
		} else if (member.getMemberSex().equals("0")) {
			sexView.setText(getString(R.string.female));
		}
		nameInput.setText(member.getMemberName());
		// Puts the cursor at the end of the name.
		nameInput.setSelection(member.getMemberName().length());
		// A null nickname becomes "" so the text and cursor position below work.
		String petName = "";
		if (member.getMemberPetName() != null) {
			petName = member.getMemberPetName();
		}
		petNameInput.setText(petName);
		petNameInput.setSelection(petNameInput.getText().length());
		accountNumView.setText(member.getMemberAccountNum());
		birthdayView.setText(member.getMemberBirthday());
		handicapInput.setText(member.getMemberHandicaps());
		industryInput.setText(member.getMemberIndustry());
		hobbyInput.setText(member.getMemberHobby());
		// The avatar is loaded from the URL built from the member's small image path, using
		// roundedOptions.
		imageLoader.displayImage(AppPrefs.buildPageUrl(this, member.getMemberSmallImg()), avatarView, roundedOptions);
		avatarHandler = new UpdateMemberHandler(this, this);
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// The fixed file name means every avatar pick uses the same path.
		File picture = new File(dir.getAbsolutePath() + File.separator + "jszxAvatorUpload.jpg");
		avatarUri = Uri.fromFile(picture);
	}
}
