package com.ixvetor.jszx.activity.myself;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.CommentsSection222;
import com.ixvetor.jszx.activity.NewAppHomeActity;
import com.ixvetor.jszx.activity.login.ForgetPaymentPasswdActivity;
import com.ixvetor.jszx.activity.login.LoginFragment;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.common.ImageOptions;
import com.ixvetor.jszx.model.AppVer;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.LoginCallback;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.io.File;

/**
 * ClassName: MyselfMainFragment
 * 
 * @Description: 我
 */
public class MyselfMainFragment extends Fragment implements View.OnClickListener, AppConstants, ImageOptions,
		LoginCallback {
	// view
	private Context context;
	private LoginFragment loginFragment;
	private View rootView;
	private TextView titleView;
	private ImageView avatarView;
	private TextView memberNameView;
	private TextView memberAccountView;
	private Button logoutButton;
	private LinearLayout loggedOutLayout;
	private LinearLayout loggedInLayout;
	private RelativeLayout onlineServiceItem;
	private RelativeLayout aboutVersionItem; // 关于版本
	private RelativeLayout feedbackItem; // 意见反馈
	private RelativeLayout changePasswordItem; // 修改密码
	private RelativeLayout orderManageItem; // 预约订单管理
	private RelativeLayout applyQueryItem; // 报名状态查询
	private RelativeLayout replyToMeItem; // 回复我的
	private RelativeLayout myReplyItem; // 我回复的
	private RelativeLayout mySeckillItem; // 我的秒杀
	private RelativeLayout merchantAttentionItem; // 我的关注
	private RelativeLayout coachQueryItem; // 我的教练
	private RelativeLayout versionCheckItem; // 版本检测
	private RelativeLayout paymentPasswordItem; // 支付密码
	private RelativeLayout balanceItem; // 我的余额
	private RelativeLayout integralItem; // 我的积分
	private RelativeLayout merchantApplyItem; // 我要参赛
	TextView balanceValueView;
	TextView integralValueView;
	ProgressBar balanceProgressBar;
	ProgressBar integralProgressBar;
	private TextView homeView;
	static TextView unReadCountBadge;

	private MyApplication app;
	private Member member = new Member();
	String balance = "";
	String integral = "";
	// update
	int versionCode;
	String updateUrl;
	LoadingDialog progressDialog;

	// 通过系统下载管理器下载安装包，并保存下载任务 id
	static void startApkDownload(MyselfMainFragment fragment, String url) {
		// Must be the same directory name passed to setDestinationInExternalPublicDir below, so
		// the APK lands in a folder that exists.
		File apkDir = Environment.getExternalStoragePublicDirectory("JSZX_APk");
		if (!apkDir.exists() || !apkDir.isDirectory()) {
			apkDir.mkdirs();
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		// The file name is fixed, so every update download targets the same file,
		// JSZX_APk/AppUpdate.apk: MyApplication.apkPath, which the update check and the installer read.
		request.setDestinationInExternalPublicDir("JSZX_APk", "AppUpdate.apk");
		request.setTitle(fragment.getString(R.string.jszx_ver_update));
		request.setDescription(fragment.getString(R.string.jszx_ver_update_hint));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		// Hidden from the Downloads app, but VISIBILITY_VISIBLE above still shows progress in the
		// notification bar.
		request.setVisibleInDownloadsUi(false);
		// The MIME type comes from the URL's extension; a URL with no recognised extension gives a
		// null type.
		request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(url)));
		long downloadId = MyApplication.downloadManager.enqueue(request);
		// The id is stored under "downloadId" so checkDownloadStatus can find this task later;
		// commit() writes it synchronously.
		MyApplication.sharedPreferences.edit().putLong("downloadId", downloadId).commit();
	}

	// 根据已保存的下载任务状态提示用户，下载失败时清除任务记录
	static void checkDownloadStatus(MyselfMainFragment fragment) {
		DownloadManager.Query query = new DownloadManager.Query();
		// An id that was never saved is read as 0.
		query.setFilterById(MyApplication.sharedPreferences.getLong("downloadId", 0L));
		Cursor cursor = MyApplication.downloadManager.query(query);
		// An empty cursor (no matching task) shows no dialog.
		if (cursor.moveToFirst()) {
			// Pending, running and paused all count as still in progress and get the same confirm
			// dialog.
			switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
			case DownloadManager.STATUS_PAUSED:
				AppHelper.showConfirmDialog(fragment.getActivity(), R.string.dialog_title, R.string.find_new_ver_apk_two, new DismissDialogListener(fragment));
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				AppHelper.showAlertDialog(fragment.getActivity(), R.string.find_new_ver_apk, new ConfirmClearListener(fragment));
				break;
			case DownloadManager.STATUS_FAILED:
				MyApplication.downloadManager.remove(MyApplication.sharedPreferences.getLong("downloadId", 0L));
				// clear() removes every key in this preferences file, not only "downloadId".
				MyApplication.sharedPreferences.edit().clear().commit();
				break;
			default:
				break;
			}
		}
		cursor.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this.getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.a_myself_frag_main, null);
		// A LoginFragment is added inside R.id.frag_login, which is also the panel shown when
		// logged out, unless one already exists there.
		loginFragment = (LoginFragment) getChildFragmentManager().findFragmentById(R.id.frag_login);
		if (loginFragment == null) {
			loginFragment = new LoginFragment();
			FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
			Bundle args = new Bundle();
			args.putInt("parentType", 1);
			loginFragment.setArguments(args);
			fragmentTransaction.add(R.id.frag_login, loginFragment).commit();
		}
		progressDialog = LoadingDialog.createTransparent(getActivity());
		homeView = (TextView) rootView.findViewById(R.id.tv_comm_backToHome);
		// Kept for onResume, which checks the login state against the application object.
		app = (MyApplication) getActivity().getApplicationContext();
		member = app.getMember();
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		avatarView = (ImageView) rootView.findViewById(R.id.iv_memberManage_avatar);
		onlineServiceItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_about_jinsang);
		aboutVersionItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_about_version);
		feedbackItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_feedback);
		changePasswordItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_changePswd);
		orderManageItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_orderManage);
		applyQueryItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_queryApply);
		replyToMeItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_replyToMe);
		mySeckillItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_mySeckill);
		merchantAttentionItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_merchantAttention);
		myReplyItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_myReply);
		memberNameView = (TextView) rootView.findViewById(R.id.tv_memberManage_memName);
		memberAccountView = (TextView) rootView.findViewById(R.id.tv_memberManage_memAccount);
		logoutButton = (Button) rootView.findViewById(R.id.btn_memberManage_logout);
		loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.frag_login);
		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.frag_login_ed);
		unReadCountBadge = (TextView) rootView.findViewById(R.id.tv_memberManage_unreadTips);
		coachQueryItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_coachQuery);
		versionCheckItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_versionCheck);
		paymentPasswordItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_paymentPassword);

		balanceItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_balanceQuery);
		integralItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_integralQuery);
		balanceValueView = (TextView) rootView.findViewById(R.id.tv_myself_balance_value);
		balanceProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_myself_balancequery);
		integralValueView = (TextView) rootView.findViewById(R.id.tv_myself_integral_value);
		integralProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_myself_integralquery);
		merchantApplyItem = (RelativeLayout) rootView.findViewById(R.id.rl_myself_merchantApply);
		avatarView.setOnClickListener(this);
		onlineServiceItem.setOnClickListener(this);
		aboutVersionItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		changePasswordItem.setOnClickListener(this);
		orderManageItem.setOnClickListener(this);
		applyQueryItem.setOnClickListener(this);
		replyToMeItem.setOnClickListener(this);
		mySeckillItem.setOnClickListener(this);
		merchantAttentionItem.setOnClickListener(this);
		myReplyItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		homeView.setOnClickListener(this);
		coachQueryItem.setOnClickListener(this);
		versionCheckItem.setOnClickListener(this);
		paymentPasswordItem.setOnClickListener(this);
		balanceItem.setOnClickListener(this);
		integralItem.setOnClickListener(this);
		merchantApplyItem.setOnClickListener(this);
		versionCode = AppHelper.getVersionCode(getActivity());
		String unreadcount = AppPrefs.getUnreadCount(getActivity());
		// Counts above 99 are capped for display. For example, "150" becomes "99+" and "7" stays
		// "7". The value must be numeric or parseInt throws.
		if (unreadcount != null && !unreadcount.equals("") && Integer.parseInt(unreadcount) > 99) {
			unreadcount = "99+";
		}
		// The badge is static so that MyselfMainFragment$unReadCountReceiver can update it from a
		// broadcast. It is null until a view has been inflated.
		if (unReadCountBadge != null) {
			if (unreadcount != null && !unreadcount.equals("")) {
				unReadCountBadge.setVisibility(View.VISIBLE);
				unReadCountBadge.setText(unreadcount);
			} else {
				unReadCountBadge.setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unReadCountBadge != null && unReadCountBadge == rootView.findViewById(R.id.tv_memberManage_unreadTips)) {
			unReadCountBadge = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// ShareSDK is initialised again on every resume.
		ShareSDK.initSDK(getActivity());
		// Treated as logged out if the member or token is missing, or the member id is empty.
		if (app.getMember() == null || app.getUserToken() == null || app.getMember().getMemberId().equals("")) {
			member = new Member();
			updateLoginState(false);
		} else {
			// When logged in, the member is reloaded through AppHelper.loadMember rather than
			// taken from the application.
			member = AppHelper.loadMember(getActivity());
			memberNameView.setText(member.getMemberName());
			memberAccountView.setText(member.getMemberAccountNum());
			updateLoginState(true);
		}

	}

	@Override
	public void onClick(View v) {
		// 修改账户信息
		int id = v.getId();
		if (id == R.id.iv_memberManage_avatar) {
			com.a.a.f.a(getActivity(), "我-修改账户信息");
			// Editing account info needs mounted external storage; otherwise only a toast is
			// shown.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent accountManageIntent = new Intent(getActivity(), MyselfUpdateInfoActivity.class);
				startActivity(accountManageIntent);
			} else {
				Toast.makeText(getActivity(), getString(R.string.sdcard_unmount), Toast.LENGTH_LONG).show();
			}
		}
		else if (id == R.id.rl_myself_about_jinsang) {
			com.a.a.f.a(getActivity(), "我-金桑在线");
			Intent aboutIntent = new Intent(getActivity(), MyselfAboutJinSanActivity.class);
			startActivity(aboutIntent);
		}
		// 关于版本
		else if (id == R.id.rl_myself_about_version) {
			com.a.a.f.a(getActivity(), "我-关于版本");
			Intent aboutVersionIntent = new Intent(getActivity(), MyselfAboutVersionActivity.class);
			startActivity(aboutVersionIntent);
		}
		// 意见反馈
		else if (id == R.id.rl_myself_feedback) {
			com.a.a.f.a(getActivity(), "我-意见反馈");
			Intent feedbackIntent = new Intent(getActivity(), MyselfFeedBackActivity.class);
			startActivity(feedbackIntent);
		}
		// 修改密码
		else if (id == R.id.rl_myself_changePswd) {
			com.a.a.f.a(getActivity(), "我-修改密码");
			Intent changePasswdIntent = new Intent(getActivity(), MyselfUpdatePasswdActivity.class);
			// onActivityResult only reacts to request codes 4 and 5, so the result for code 1
			// changes nothing here.
			startActivityForResult(changePasswdIntent, 1);
		}
		// 预约订单管理
		else if (id == R.id.rl_myself_orderManage) {
			com.a.a.f.a(getActivity(), "我-预约订单管理");
			Intent orderQueryIntent = new Intent(getActivity(), MyselforderQueryActivity.class);
			// The host activity is finished first, so back from the order screen does not return
			// here.
			getActivity().finish();
			startActivity(orderQueryIntent);
		}
		// 报名状态查询
		else if (id == R.id.rl_myself_queryApply) {
			com.a.a.f.a(getActivity(), "我-报名状态查询");
			Intent applyQueryIntent = new Intent(getActivity(), MyselfApplyQueryActivity.class);
			startActivity(applyQueryIntent);
		}
		// 回复我的
		else if (id == R.id.rl_myself_replyToMe) {
			com.a.a.f.a(getActivity(), "我-回复我的");
			Intent replyToMeIntent = new Intent(getActivity(), CommentsSection222.class);
			// "0" opens the replies-to-me list; the my-replies item below passes "6" to the same
			// activity.
			replyToMeIntent.putExtra("type", "0");
			startActivity(replyToMeIntent);
			// Opening the replies clears both the visible badge and the stored count, so the next
			// onCreateView shows no badge.
			if (unReadCountBadge != null) {
				unReadCountBadge.setVisibility(View.GONE);
			}
			AppPrefs.setUnreadCount("", getActivity());
		}
		// 我回复的
		else if (id == R.id.rl_myself_myReply) {
			com.a.a.f.a(getActivity(), "我-我回复的");
			Intent replyFromMeIntent = new Intent(getActivity(), CommentsSection222.class);
			replyFromMeIntent.putExtra("type", "6");
			startActivity(replyFromMeIntent);
		}
		// 我的秒杀
		else if (id == R.id.rl_myself_mySeckill) {
			com.a.a.f.a(getActivity(), "我-我的秒杀");
			Intent mySeckillIntent = new Intent(getActivity(), MyselfMySeckillActivity.class);
			mySeckillIntent.putExtra("MemberId", member.getMemberId());
			startActivity(mySeckillIntent);
		}
		// 我的关注
		else if (id == R.id.rl_myself_merchantAttention) {
			com.a.a.f.a(getActivity(), "我-我的关注");
			Intent merchantAttentionIntent = new Intent(getActivity(), MyselfMerchantAttentionActivity.class);
			merchantAttentionIntent.putExtra("MemberId", member.getMemberId());
			merchantAttentionIntent.putExtra("SessionCode", MiscUtil.getSessionCode(getActivity()));
			startActivity(merchantAttentionIntent);
		}
		// 退出账号
		else if (id == R.id.btn_memberManage_logout) {
			com.a.a.f.a(getActivity(), "我-退出账号");
			// Logout goes to MemberService.logout with the current session code; LogoutHandler
			// receives the outcome.
			ServiceRequestTask logoutTask = new ServiceRequestTask(getActivity(), "MemberService", "logout", MiscUtil
					.getSessionCode(getActivity()), new LogoutHandler(this, getActivity()), false);
			logoutTask.start();
		}
		// 返回首页
		else if (id == R.id.tv_comm_backToHome) {
			Intent intent = new Intent(getActivity(), NewAppHomeActity.class);
			getActivity().finish();
			startActivity(intent);
		}
		// 我的教练
		else if (id == R.id.rl_myself_coachQuery) {
			Intent queryCoachMineIntent = new Intent(getActivity(), MyselfCoachQueryActivity.class);
			startActivity(queryCoachMineIntent);
		}
		// 版本检测
		else if (id == R.id.rl_myself_versionCheck) {
			// The dialog is shown before the request starts. appVersions is not declared in this
			// class and comes from an implemented interface.
			progressDialog.show();
			ServiceListThread<AppVer> updateThread = new ServiceListThread<AppVer>(getActivity(), "VersionInfo",
					"getVersion4Android", (String) null, new UpdateCheckHandler(this, getActivity()), AppVer.class,
					appVersions);
			updateThread.start();
		}
		// 支付密码
		else if (id == R.id.rl_myself_paymentPassword) {
			Intent paymentPasswordIntent = new Intent(getActivity(), ForgetPaymentPasswdActivity.class);
			startActivity(paymentPasswordIntent);
		}
		// 我的余额
		else if (id == R.id.rl_myself_balanceQuery) {
			Intent balanceHistoryIntent = new Intent(getActivity(), MyselfOverHistoryActivity.class);
			// Passes the last loaded balance text, which stays "" until BalanceLoadTask has filled
			// it.
			balanceHistoryIntent.putExtra("balance", balance);
			startActivity(balanceHistoryIntent);
		}
		// 我的积分
		else if (id == R.id.rl_myself_integralQuery) {
			Intent integralHistoryIntent = new Intent(getActivity(), MyselfIntegralHistoryActivity.class);
			integralHistoryIntent.putExtra("integral", integral);
			startActivity(integralHistoryIntent);
		}
		// 我要参赛
		else if (id == R.id.rl_myself_merchantApply) {
			Intent applyMerchantQueryIntent = new Intent(getActivity(), MyselfMerchantApplyQueryActivity.class);
			startActivity(applyMerchantQueryIntent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// show the login form
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			loggedOutLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
		}
		// show the account panel
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			loggedOutLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Switches between the account panel and the login form. Each call with true starts fresh
	 * balance and integral loads, so every onResume while logged in reloads both.
	 */
	public final void updateLoginState(boolean isLogin) {
		if (isLogin) {
			titleView.setText(getResources().getString(R.string.account_manage));
			imageLoader.displayImage(AppPrefs.buildPageUrl(getActivity(), app.getMember().getMemberSmallImg()), avatarView, roundedOptions);
			loggedOutLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			BalanceLoadTask balanceLoadTask = new BalanceLoadTask(MyselfMainFragment.this);
			balanceLoadTask.execute();
			IntegralLoadTask intgralLoadTask = new IntegralLoadTask(MyselfMainFragment.this);
			intgralLoadTask.execute();
		} else {
			titleView.setText(getResources().getString(R.string.a_myself_main_title));
			loggedOutLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			// Leaves the embedded login form empty after a logout.
			loginFragment.clearInputs();
		}
	}

	/**
	 * LoginCallback hook: the panels switch first, then name and account are read from the
	 * application's member.
	 */
	@Override
	public final void onSuccess() {

		updateLoginState(true);
		MyApplication mApplication = (MyApplication) getActivity().getApplicationContext();
		member = mApplication.getMember();
		memberNameView.setText(member.getMemberName());
		memberAccountView.setText(member.getMemberAccountNum());

	}
}
