/*
 * Shows a loading dialog as soon as it is constructed. When run, it uploads the file at the
 * activity's avatarUri path to the upload URL from preferences, tagged with the member id. The
 * result goes to an AvatarUploadHandler built with the same dialog, so that handler can dismiss
 * the dialog.
 */
package com.ixvetor.jszx.activity.myself;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.HttpHelper;
import com.ixvetor.jszx.util.MiscUtil;

/**
 * 头像上传线程类
 *
 */
public final class AvatarUploadThread extends Thread
{
	final MyselfUpdateInfoActivity activity;

	/** 消息对话框 */
	private AlertDialog dialog;

	/** 消息显示文本视图 */
	private TextView messageView;

	/** 头像上传的返回数据处理者  */
 	private AvatarUploadHandler uploadHandler;

	private AvatarUploadThread(MyselfUpdateInfoActivity activity, Context context,
			String message)
	{
		this.activity = activity;

		// The dialog is created and shown inside the constructor, so the thread must be
		// constructed on the UI thread; only run() does the upload.
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.dialog_loading_layout);
		this.messageView = (TextView) dialog.getWindow().findViewById(R.id.loading_message);
		this.messageView.setText(message);

		uploadHandler = new AvatarUploadHandler(activity, activity, dialog);
	}

	/**
	 * The marker argument is ignored; this constructor only forwards to the private one.
	 */
	AvatarUploadThread(MyselfUpdateInfoActivity activity, Context context,
			String message, byte marker)
	{
		this(activity, context, message);
	}

	@Override
	public final void run() {
		String uploadUrl = AppPrefs.getUploadImageUrl(activity);
		String memberId = MiscUtil.getMemberId(activity);

		// avatarUri is read when run() executes, so it must be set before start() is called.
		HttpHelper.uploadFile(uploadUrl, memberId, activity.avatarUri.getPath(),
				"6", true, this.uploadHandler);
	}
}
