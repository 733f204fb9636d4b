package com.ixvetor.jszx.activity.myself;

import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTab;
import static com.ixvetor.jszx.activity.myself.MyselfMainFragmentTest.myselfTabController;
import static com.ixvetor.jszx.activity.reservation.ReservationOrderActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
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
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main.findViewById(R.id.iv_memberManage_avatar).performClick();
		return follow(main, MyselfUpdateInfoActivity.class);
	}

	/** 生日选择框里选这一天 */
	private static void pickBirthday(MyselfUpdateInfoActivity profile, int year, int month, int day) {
		profile.findViewById(R.id.rl_birthday).performClick();
		ViewGroup wheels = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((NumberPicker) wheels.getChildAt(0)).setValue(year);
		((NumberPicker) wheels.getChildAt(1)).setValue(month);
		((NumberPicker) wheels.getChildAt(2)).setValue(day);
		confirm();
	}

	/** 相册里选一张纯色图, 再在裁剪页保存 */
	private void pickAvatar(MyselfUpdateInfoActivity profile, int rgb) throws Exception {
		File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "golf.png");
		picture.getParentFile().mkdirs();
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
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// 系统按清单里的动作找到应用自己的裁剪页
		Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(CropImageActivity.class.getName(), app.getPackageManager().resolveActivity(cropping, 0).activityInfo.name);
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, new Intent(cropping)).setup().get();
		crop.findViewById(R.id.crop_save).performClick();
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
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		pickBirthday(profile, 1985, 6, 18);
		profile.findViewById(R.id.rl_handicap).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		pickAvatar(profile, 0x2e8b57);
		profile.findViewById(R.id.btn_save).performClick();
		waitFor(() -> profile.isFinishing());
		assertEquals(profile.getString(R.string.update_member_info_success), ShadowToast.getTextOfLatestToast());

		tab.pause().resume();
		assertEquals("张三丰", text(main.getWindow().getDecorView(), R.id.tv_memberManage_memName));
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
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
	}

	@Test
	public void emptyNameAndFutureBirthdayAreRefused() {
		logIn();
		MyselfUpdateInfoActivity profile = profile(myselfTab());
		pickBirthday(profile, Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
		assertEquals(profile.getString(R.string.selected_datetime_is_invalid), ShadowToast.getTextOfLatestToast());
		assertEquals("1980-01-01", text(profile.getWindow().getDecorView(), R.id.tv_birthday));
		type(profile, R.id.et_name, " ");
		profile.findViewById(R.id.btn_save).performClick();
		assertEquals(profile.getString(R.string.namecannotnull), ShadowToast.getTextOfLatestToast());
		assertFalse(profile.isFinishing());
	}
}
