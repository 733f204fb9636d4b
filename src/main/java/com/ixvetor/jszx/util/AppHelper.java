/*
 * Static helpers for an Android app. They build modal dialogs and toasts, hide the soft keyboard,
 * copy text to the clipboard and persist a member profile and numbered player records in
 * SharedPreferences. They also flatten a comment's reply JSON into maps and open the share sheet
 * with the app icon and links built from the host. The save and load pairs use the same preference
 * file names and key strings, so a value written by saveMember is read back by loadMember and by
 * getMemberPref under that key. The remaining helpers save or re-compress bitmaps, read the
 * version code and start an APK install.
 */
package com.ixvetor.jszx.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.model.Comment;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.Playsers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppHelper {

	/**
	 * The dialog cannot be cancelled and its only button is the positive one, so the listener is
	 * the only way out and always receives BUTTON_POSITIVE.
	 */
	public static void showSingleButtonDialog(Activity activity, int messageId, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
			.setTitle(R.string.dialog_title)
			.setMessage(messageId)
			.setCancelable(false)
			.setPositiveButton(R.string.certain, listener)
			.show();
	}
	
	/**
	 * Confirm and cancel both go to the same listener, so callers must branch on the which
	 * argument (BUTTON_POSITIVE or BUTTON_NEGATIVE). Since the dialog cannot be cancelled, the
	 * back key does not dismiss it.
	 */
	public static void showAlertDialog(Activity activity, int messageId, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
			.setTitle(R.string.dialog_title)
			.setMessage(messageId)
			.setCancelable(false)
			.setPositiveButton(R.string.confirm, listener)
			.setNegativeButton(R.string.cancel, listener)
			.show();
	}

	/**
	 * Same as the resource-id overload, but takes the message as ready text.
	 */
	public static void showAlertDialog(Activity activity, String msg, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.dialog_title)
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, listener)
				.setNegativeButton(R.string.cancel, listener)
				.show();
	}
	
	/**
	 * Only confirm reaches the listener; cancel has a null listener, so the dialog just closes
	 * without a callback.
	 */
	public static void showConfirmDialog(Activity activity, int titleId, int messageId, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle(titleId)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, listener)
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
	
	public static void showToast(Context context, int textId) {
		Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Uses the long duration, while the String overload below uses the short one.
	 */
	public static void showCenterToast(Context context,int textId){
		Toast toastCenter = Toast.makeText(context, textId, Toast.LENGTH_LONG);
		toastCenter.setGravity(Gravity.CENTER, 0, 0);
		toastCenter.show();
	}
	
	/**
	 * Does nothing for a null token, for example when the view is not attached to a window.
	 * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
	 */
	public static void hideKeyboard(Context context, IBinder token) {
		if (token != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * The view must be non-null because its window token is read. Flags of 0 hide the keyboard
	 * even when it was opened explicitly.
	 */
	public static void hideKeyboard(Context context, View view) {
		// 强制隐藏键盘
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Uses the older android.text ClipboardManager, which stores plain text only, and then
	 * confirms the copy with a short toast.
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
		showToast(context, R.string.copied);
	}
	
	/**
	 * Writes every field as a string into the "member_save" file, replacing earlier values under
	 * the same keys. commit is synchronous, so a loadMember call right after sees the new values.
	 */
	public static void saveMember(Context context, Member member) {
		SharedPreferences sp = context.getSharedPreferences("member_save", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("memberId", member.getMemberId());
		editor.putString("memberAccountNum", member.getMemberAccountNum());
		editor.putString("memberPassword", member.getMemberPassword());
		editor.putString("memberName", member.getMemberName());
		editor.putString("memberPetName", member.getMemberPetName());
		editor.putString("memberBirthday", member.getMemberBirthday());
		editor.putString("memberSex", member.getMemberSex());
		editor.putString("memberIndustry", member.getMemberIndustry());
		editor.putString("memberHobby", member.getMemberHobby());
		editor.putString("memberHandicaps", member.getMemberHandicaps());
		editor.putString("memberEmail", member.getMemberEmail());
		editor.putString("isGolfExperience", member.getIsGolfExperience());
		editor.putString("memberSmallImg", member.getMemberSmallImg());
		editor.putString("memberBigImg", member.getMemberBigImg());
		editor.putString("currentState", member.getCurrentState());
		editor.putString("sessionCode", member.getSessionCode());
		editor.putString("verificationCode", member.getVerificationCode());
		editor.putString("encryptionMemberAccountNum", member.getEncryptionMemberAccountNum());
		editor.commit();
	}

	/**
	 * Keys never written come back as empty strings, so before any save this returns a Member
	 * whose fields are all "" rather than null.
	 */
	public static Member loadMember(Context context) {
		Member member = new Member();
		SharedPreferences sp = context.getSharedPreferences("member_save", Context.MODE_PRIVATE);
		member.setMemberId(sp.getString("memberId", ""));
		member.setMemberAccountNum(sp.getString("memberAccountNum", ""));
		member.setMemberPassword(sp.getString("memberPassword", ""));
		member.setMemberName(sp.getString("memberName", ""));
		member.setMemberPetName(sp.getString("memberPetName", ""));
		member.setMemberBirthday(sp.getString("memberBirthday", ""));
		member.setMemberSex(sp.getString("memberSex", ""));
		member.setMemberIndustry(sp.getString("memberIndustry", ""));
		member.setMemberHobby(sp.getString("memberHobby", ""));
		member.setMemberHandicaps(sp.getString("memberHandicaps", ""));
		member.setMemberEmail(sp.getString("memberEmail", ""));
		member.setIsGolfExperience(sp.getString("isGolfExperience", ""));
		member.setMemberSmallImg(sp.getString("memberSmallImg", ""));
		member.setMemberBigImg(sp.getString("memberBigImg", ""));
		member.setCurrentState(sp.getString("currentState", ""));
		member.setSessionCode(sp.getString("sessionCode", ""));
		member.setVerificationCode(sp.getString("verificationCode", ""));
		member.setEncryptionMemberAccountNum(sp.getString("encryptionMemberAccountNum", ""));
		return member;
	}
	
	/**
	 * The index is appended to the file name, so i = 0 writes "playsers_save0" and i = 1 writes
	 * "playsers_save1". Each slot is a separate file holding six fields.
	 */
	public static void savePlayers(Context context, Playsers playsers, int i) {
		SharedPreferences sp = context.getSharedPreferences("playsers_save" + i, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("memberId", playsers.getMemberId());
		editor.putString("memberAccountNum", playsers.getMemberAccountNum());
		editor.putString("memberName", playsers.getMemberName());
		editor.putString("memberSex", playsers.getMemberSex());
		editor.putString("memberBigImg", playsers.getMemberBigImg());
		editor.putString("memberSmallImg", playsers.getMemberSmallImg());
		editor.commit();
	}

	/**
	 * Reads the slot written by savePlayers with the same index; a slot never saved yields
	 * all-empty fields.
	 */
	public static Playsers loadPlayers(Context context, int i) {
		Playsers players = new Playsers();
		SharedPreferences sp = context.getSharedPreferences("playsers_save" + i, Context.MODE_PRIVATE);
		players.setMemberId(sp.getString("memberId", ""));
		players.setMemberAccountNum(sp.getString("memberAccountNum", ""));
		players.setMemberName(sp.getString("memberName", ""));
		players.setMemberSex(sp.getString("memberSex", ""));
		players.setMemberBigImg(sp.getString("memberBigImg", ""));
		players.setMemberSmallImg(sp.getString("memberSmallImg", ""));
		return players;
	}
	
	/**
	 * Reads one key from the member file, returning "" when it is absent.
	 */
	public static String getMemberPref(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("member_save",
				Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}
	
	/**
	 * Turns each reply into a map with capitalised keys; flag decides which target id is copied. A
	 * missing key throws JSONException, which is caught outside the loop, so replies parsed before
	 * the failing one are kept and the rest are dropped.
	 */
	public static List<Map<String, Object>> parseReplies(Comment comment, String flag) {
		List<Map<String, Object>> replyList = new ArrayList<Map<String, Object>>();
		try {
			String repliesStr = comment.getReplyList();
			// Wrapping the array text as the value of a field lets it be parsed as an object;
			// "[{...}]" becomes {"replyList":[{...}]}.
			repliesStr = "{\"replyList\":" + repliesStr + "}";// 串联字符串
			
			JSONObject jsonObj = new JSONObject(repliesStr);
			// getString returns the array's JSON text, which is parsed again into a JSONArray.
			JSONArray replies = new JSONArray(jsonObj.getString("replyList"));
			for (int j = 0; j < replies.length(); j++) {
				JSONObject reply = replies.getJSONObject(j);// 得到每个对象
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("MemberName", reply.getString("memberName"));// 回复的名字
				map.put("CommentContent",reply.getString("commentContent"));// 评论内容
				map.put("CommentImage",
						reply.getString("commentImage")); // 回复中图片
				map.put("CommentSmallImage",
						reply.getString("commentSmallImage")); // 回复中图片
				map.put("InputTime",
						reply.getString("inputTime"));
				map.put("MemberId", reply.getString("memberId"));
				map.put("MemberName",
						reply.getString("memberName"));
				// Flags "0" and "6" defer to the comment's own type, and any other flag, including
				// "1", falls back to venuesId.
				if (flag.equals("3")) {// 1场地2赛事3资讯4教练

					map.put("InfoCentreId",
							reply.getString("infoCentreId"));
				} else if (flag.equals("2")) {
					map.put("CompetitionId",
							reply.getString("competitionId"));
				} else if (flag.equals("4")) {
					map.put("InstructorId",
							reply.getString("instructorId"));
				} else if (flag.equals("0") || flag.equals("6")) {
					// Under flags 0 and 6, a comment type outside 1 to 4 adds no target id to the
					// map.
					if (comment.getType().equals("3")) {// 资讯
						map.put("InfoCentreId",
								reply.getString("infoCentreId"));
					} else if (comment.getType().equals("2")) {// 赛事
						map.put("CompetitionId",
								reply.getString("competitionId"));
					} else if (comment.getType().equals("1")) {// 场馆
						map.put("VenuesId",
								reply.getString("venuesId"));
					} else if (comment.getType().equals("4")) {// 教练
						map.put("InstructorId",
								reply.getString("instructorId"));
					}
				} else {
					map.put("VenuesId",
							reply.getString("venuesId"));
				}
				map.put("ReplyId", reply.getString("replyId"));
				map.put("CommentId",
						reply.getString("commentId"));
				map.put("ReplyCommentId",
						reply.getString("replyCommentId"));
				replyList.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return replyList;
	}
	
	/**
	 * Returns whole seconds from now until the given "yyyy-MM-dd HH:mm:ss" time, with count added
	 * as milliseconds. For a target of 10:00:30, a current time of 10:00:00 and count 5000, the
	 * result is (30000 + 5000) / 1000 = 35. Integer division truncates toward zero. It returns
	 * null when the string does not parse.
	 */
	@SuppressLint("SimpleDateFormat")
	public static Long getSecondsUntil(String minute, Long count) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String beforDate =df.format(new Date());
		Date date1 = null,date2 = null;
		Long second=null;
		try {
			// Formatting and then parsing the current time drops its milliseconds, so both times
			// are whole seconds.
			date1 = df.parse(beforDate);
			date2 = df.parse(minute);
			Long t1 = date1.getTime();
			Long t2 = date2.getTime();
			second=(t2 - t1 + count) / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return second;
	}
	
	
	public static void showCenterToast(Context context,String message){
		Toast toastCenter = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toastCenter.setGravity(Gravity.CENTER, 0, 0);
		toastCenter.show();
	}

	/**
	 * Builds the string token by token and returns "" when the converter yields null or an empty
	 * list.
	 */
	public static String toPinyin(String word) {
		
		ArrayList<PinyinToken> pinyins = PinyinConverter.getInstance().convert(word);
		StringBuilder pinyin = new StringBuilder();
		if(pinyins!=null && pinyins.size()>0){
			for(PinyinToken token:pinyins){
				// 类型为2时取转换结果，否则取原文
				if(2==token.type){
					pinyin.append(token.target);
				}else{
					pinyin.append(token.source);
				}
			}
		}
		// Lowercasing applies to the whole result, including source text that passed through
		// unchanged.
		return pinyin.toString().toLowerCase();
	}

	
	/**
	 * Takes effect only on API 16 and above; on older versions the view is left unchanged.
	 * valueOf("END") resolves to TruncateAt.END.
	 */
	public static void setSingleLineEllipsis(TextView textView){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){  
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		}
	}
	
	/**
	 * Configures a OnekeyShare with a bracketed title followed by the text, an icon and image
	 * links built from the app host, and optional URL fields. It then shows it on the chosen
	 * platform, or lets the user choose when sharePlatform is null. useAlert is passed straight to
	 * setSilent.
	 */
	public static void showShareDialog(Context context, boolean useAlert,
			String sharePlatform,String title,String text, String titleUrl) {
		
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				context.getString(R.string.app_name));
		oks.setTitle("\u3010" + title + "\u3011" + text);
		if (titleUrl != null)
			oks.setTitleUrl(titleUrl);

		// A non-empty titleUrl is appended to the body text with no separator; with a null or
		// empty URL the text is used as given.
		if (titleUrl != null && !titleUrl.equals("")) {
			text = text + titleUrl;
			oks.setText(text);
		} else {
			oks.setText(text);
		}
		((MyApplication) context.getApplicationContext()).saveIconImage();
		oks.setImagePath(MyApplication.iconFilePath);

		MyApplication app = (MyApplication) context.getApplicationContext();
		String appHost = app.getAppHost();
		String projectName = app.getProjectName();
		String qqIconUrl = "http://";
		qqIconUrl += appHost + "/";
		// When there is no project name, that path segment is left out.
		if (!projectName.equals("")) {//如无工程名，则不加
			qqIconUrl += projectName + "/";
		}
		qqIconUrl += "APP/images/qq.jpg";
		qqIconUrl += "?time=" + System.currentTimeMillis();

		MyApplication logoApp = (MyApplication) context.getApplicationContext();
		String logoHost = logoApp.getAppHost();
		String logoProjectName = logoApp.getProjectName();
		// Gives the host, then "/project" only when a project name is set, then the fixed logo
		// path.
		String imageUrl = "http://" + logoHost;
		if (!logoProjectName.equals("")) {
			imageUrl += "/" + logoProjectName;
		}
		oks.setImageUrl(imageUrl + "/APP/images/logon130.png");// 图片URL

		if (titleUrl != null)
			oks.setUrl(titleUrl);
		oks.setFilePath(MyApplication.iconFilePath);
		oks.setComment(context
				.getString(R.string.short_description_of_the_share));
		oks.setSite(context.getString(R.string.app_name));
		if (titleUrl != null)
			oks.setSiteUrl(titleUrl);
		// useAlert goes to setSilent unchanged.
		oks.setSilent(useAlert);

		if (sharePlatform != null) {
			oks.setPlatform(sharePlatform);
		}
		oks.show(context);
	}
	
	/**
	 * Returns true only when the view is an EditText and the event lies outside its bounds in
	 * window coordinates; a null or non-EditText view gives false. The comparisons are strict, so
	 * with left = 10 and width 100 (right = 110), a touch at x = 110 counts as outside.
	 */
	public static boolean isTouchOutside(View view, MotionEvent evt) { 
		boolean touchOutside=false;
		if(view != null && (view instanceof EditText)){  
			int[] leftTop = { 0, 0 };  
			view.getLocationInWindow(leftTop);  
			int left = leftTop[0], top = leftTop[1], bottom = top  
					+ view.getHeight(), right = left + view.getWidth();   
			if (evt.getX() > left && evt.getX() < right  
					&& evt.getY() > top && evt.getY() < bottom) { 
				// 点击的是输入框区域，保留点击EditText的事件  
				touchOutside = false; 
			} else {  
				touchOutside=true; 
			} 
		}
		return touchOutside; 
	}


	/**
	 * Writes the bitmap as a JPEG at quality 100. It returns false for a null or empty path or
	 * when opening or closing the file fails, and true after the stream is closed.
	 */
	public static boolean saveBitmap(String savedBitmapPath, Bitmap bitmap) {
		if(savedBitmapPath!=null && savedBitmapPath.length()>0){
			OutputStream stream;
			try {
				stream = new FileOutputStream(savedBitmapPath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns 0 when this package cannot be looked up.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageManager manager;
        PackageInfo info;
             
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;// 版本号
                         
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
	}
	
	/**
	 * Starts the installer only for an existing, non-empty regular file and reports whether the
	 * intent was sent. NEW_TASK is needed because the context may not be an Activity.
	 */
	public static boolean installApk(Context context, String apkPath) {
		boolean startInstallApk = false;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(apkPath);
		if (file.length() > 0 && file.exists() && file.isFile()) {
			intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			startInstallApk = true;
		}
		
		return startInstallApk;
	}
	
	/**
	 * Overwrites the image file in place with a JPEG at quality 90, decoded with a sample size
	 * chosen by file size. Files under 300 KB keep full size (1), files under 800 KB use 3, under
	 * 1 MB use 4, and larger files use 5. Any exception leaves the result false.
	 */
	public static boolean compressImage(String imagePath){
		boolean isSuccess = false;
		Bitmap bitmap = null;
		if(imagePath != null && imagePath.length() > 0) {
			try {
				File file = new File(imagePath);
				if(file.exists()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					if(file.length() < 50 * 1024) {
						options.inSampleSize = 1;
					} else if(file.length() < 300 * 1024) {
						options.inSampleSize = 1;
					} else if(file.length() < 800 * 1024) {
						options.inSampleSize = 3;
					} else if(file.length() < 1024 * 1024) {
						options.inSampleSize = 4;
					} else {
						options.inSampleSize = 5;
					}
					
					bitmap = BitmapFactory.decodeFile(file.getPath(), options);
					// An undecodable file returns false before the file is opened for writing, so
					// the original bytes stay intact; the finally block still runs.
					if(bitmap == null) {
						return false;
					}
					OutputStream stream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
					stream.close();
					
					isSuccess = true;
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			} finally {
				// Frees the bitmap's pixel memory whether or not the write succeeded, then asks
				// for a collection.
				if(bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				
				System.gc();
			}
		}
		
		return isSuccess;
	}

}
