/*
 * Tests the profile screen opened by tapping the avatar on the "me" tab. Name, sex, birthday,
 * handicap and avatar are edited and saved, and then the tab, the app's member and a fresh login
 * all show the new values. Other tests check that gallery and camera pictures go through
 * CropImageActivity, and that a blank name and a future birthday are refused. pickBirthday and
 * pickAvatar drive the dialogs and the activity-result round trips, and GalleryProvider serves a
 * content row that holds the picture's file path.
 */
package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTabController;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ixvetor.friend.activity.FriendCircleSupport;
import com.ixvetor.friend.crop.CropImageActivity;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.MainTabFragmentActivity;
import com.ixvetor.jszx.model.Member;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyselfUpdateInfoActivityTest extends FriendCircleSupport {

	/** 插着存储卡时, 我的标签点头像, 到修改资料页 */
	private MyselfUpdateInfoActivity profile(MainTabFragmentActivity main) {
		// The storage state is set before the avatar click so that the profile screen opens under
		// the mounted, card-present condition.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main.findViewById(R.id.iv_memberManage_avatar).performClick();
		return follow(main, MyselfUpdateInfoActivity.class);
	}

	/** 生日选择框里选这一天 */
	private static void pickBirthday(MyselfUpdateInfoActivity profile, int year, int month, int day) {
		profile.findViewById(R.id.rl_birthday).performClick();
		// The dialog's view holds three NumberPickers in order (year, month, day); setting their
		// values and then confirming accepts the date.
		ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((NumberPicker) wheels.getChildAt(0)).setValue(year);
		((NumberPicker) wheels.getChildAt(1)).setValue(month);
		((NumberPicker) wheels.getChildAt(2)).setValue(day);
		confirm();
	}

	/** 相册里的一张图 */
	private static File picture() {
		// One fixed file in the public Pictures folder is shared by pickAvatar, GalleryProvider
		// and the duplicate-file check.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "golf.png");
	}

	/** 相册应用的内容提供者: 这张图的文件路径在 _data 列, 它前面的标题为空 */
	public static class GalleryProvider extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query, whatever uri or projection is asked for, gets this one row: _id 1, a
			// null title, and the picture's path in the _data column.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "title", MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { 1, null, picture().getPath() });
			return cursor;
		}
		public String getType(Uri uri) { return "image/png"; }
		/**
		 * Writes are unsupported: insert returns null, and delete and update report 0 rows.
		 */
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** 相册里选一张纯色图 (相册交回 picked), 再在裁剪页保存 */
	private void pickAvatar(MyselfUpdateInfoActivity profile, int rgb, Uri picked) throws Exception {
		File picture = picture();
		picture.getParentFile().mkdirs();
		// The 80x60 picture is filled with one colour and written as PNG, so the avatar that comes
		// out of cropping has a known colour.
		BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 80, 60);
		ImageIO.write(image, "png", picture);
		// 系统里有一个相册应用
		ResolveInfo gallery = new ResolveInfo();
		gallery.activityInfo = new ActivityInfo();
		gallery.activityInfo.packageName = "gallery";
		gallery.activityInfo.name = "gallery.Pick";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
		profile.findViewById(R.id.rl_head_pic).performClick();
		popup().findViewById(R.id.bomb_album).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		// The picked Uri is fed back as the result of the pick request, and the screen answers by
		// asking for cropping.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// 系统按清单里的动作找到应用自己的裁剪页
		Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
		// The crop intent must resolve through the manifest to CropImageActivity.
		assertEquals(CropImageActivity.class.getName(), app.getPackageManager().resolveActivity(cropping, 0).activityInfo.name);
		// A copy of the crop intent is used to build the crop screen, leaving the recorded intent
		// itself untouched.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, new Intent(cropping)).setup().get();
		crop.findViewById(R.id.crop_save).performClick();
		// The crop screen's result code and intent are relayed to the profile as the result of its
		// crop request.
		shadowOf(profile).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	@Test
	public void editProfileAndAvatarThenTabShowsThem() throws Exception {
		logIn();
		ActivityController<MainTabFragmentActivity> tab = myselfTabController();
		MainTabFragmentActivity main = tab.get();
		MyselfUpdateInfoActivity profile = profile(main);
		assertEquals("张三", text(profile.getWindow().getDecorView(), R.id.et_name));
		type(profile, R.id.et_name, "张三丰");
		profile.findViewById(R.id.rl_sex).performClick();
		// Choosing sex item 1 is later read back from the server as "0".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Month value 6 comes back as 1985-06-18, so the month picker counts from 1.
		pickBirthday(profile, 1985, 6, 18);
		profile.findViewById(R.id.rl_handicap).performClick();
		// Choosing handicap item 1 gives isGolfExperience "0" and empty handicaps in the final
		// assert.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		pickAvatar(profile, 0x2e8b57, Uri.fromFile(picture()));
		profile.findViewById(R.id.btn_save).performClick();
		waitFor(() -> profile.isFinishing());
		assertEquals(profile.getString(R.string.update_member_info_success), ShadowToast.getTextOfLatestToast());

		// Pausing and resuming the tab makes it show the member again, now with the new name.
		tab.pause().resume();
		assertEquals("张三丰", text(main.getWindow().getDecorView(), R.id.tv_memberManage_memName));
		// The server stores the uploaded avatar as upload/1_1.png and the app's member picks that
		// up.
		assertEquals("upload/1_1.png", app.getMember().getMemberSmallImg());
		// 服务器存下了资料和头像: 再次登录时拿到的就是它们
		Member again = logIn();
		waitFor(() -> again.getMemberSmallImg());
		assertEquals("张三丰/0/1985-06-18/0//upload/1_1.png", again.getMemberName() + "/" + again.getMemberSex() + "/" + again.getMemberBirthday()
				+ "/" + again.getIsGolfExperience() + "/" + again.getMemberHandicaps() + "/" + again.getMemberSmallImg());
	}

	@Test
	public void cameraPhotoIsCroppedInTheAppsPictureFolder() throws Exception {
		logIn();
		MyselfUpdateInfoActivity profile = profile(myselfTab());
		// 相机把照片写进给它的文件后交回
		File photo = new File(profile.avatarUri.getPath());
		photo.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		profile.onActivityResult(200, Activity.RESULT_OK, null);
		Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, new Intent(cropping)).setup().get();
		crop.findViewById(R.id.crop_save).performClick();
		// RESULT_OK from the crop screen shows that it could read and save a picture in the app's
		// picture folder.
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
	}

	@Test
	public void galleryPictureServedByItsProviderIsCroppedBesideIt() throws Exception {
		logIn();
		MyselfUpdateInfoActivity profile = profile(myselfTab());
		Robolectric.setupContentProvider(GalleryProvider.class, "gallery");
		Uri picked = Uri.parse("content://gallery/images/1");
		// The content resolver answers reads of the content Uri with a stream of the same file the
		// provider's row points to.
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> {
			try {
				return new FileInputStream(picture());
			} catch (FileNotFoundException e) {
				throw new IllegalStateException(e);
			}
		});
		pickAvatar(profile, 0x2e8b57, picked);
		// Cropping a picture served by a provider writes golf_duplicate.png into the same folder
		// as the original.
		assertTrue(new File(picture().getParent(), "golf_duplicate.png").exists());
	}

	@Test
	public void emptyNameAndFutureBirthdayAreRefused() {
		logIn();
		MyselfUpdateInfoActivity profile = profile(myselfTab());
		// January 1 of next year is in the future, so the date is refused with a toast and the
		// field keeps the member's birthday, 1980-01-01.
		pickBirthday(profile, Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
		assertEquals(profile.getString(R.string.selected_datetime_is_invalid), ShadowToast.getTextOfLatestToast());
		assertEquals("1980-01-01", text(profile.getWindow().getDecorView(), R.id.tv_birthday));
		// A name of one space counts as empty: saving is refused with namecannotnull and the
		// screen stays open.
		type(profile, R.id.et_name, " ");
		profile.findViewById(R.id.btn_save).performClick();
		assertEquals(profile.getString(R.string.namecannotnull), ShadowToast.getTextOfLatestToast());
		assertFalse(profile.isFinishing());
	}
}
