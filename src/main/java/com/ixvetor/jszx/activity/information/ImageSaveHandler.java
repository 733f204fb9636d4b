package com.ixvetor.jszx.activity.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.network.ResultHandler;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * One handler serves both the comment-count reply and the image-save results.
 */
final class ImageSaveHandler extends ResultHandler {

	String imagePath = null;

	Context context;

	final InformationActivity activity;
	
	public ImageSaveHandler(InformationActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (ResultCode.fromCode(msg.what)) {
			case SERVICE_SUCCESS:
				imagePath = (String) msg.obj;
				// Drops the first 10 and the last 2 characters. A 14-character reply with "42" at
				// index 10–11 gives 42. Shorter or non-numeric text throws.
				activity.commentCount = Integer.valueOf(imagePath.substring(10,imagePath.length() - 2));
				activity.commentCountView.setText(activity.commentCount+"");
				break;
			case DOWNLOAD_SUCCESS:
				imagePath = (String) msg.obj;
				File file = new File(imagePath);
				try {
					// Copies the image into the gallery. The scan broadcast also indexes the file
					// that was saved.
					MediaStore.Images.Media.insertImage(
						context.getContentResolver(), file.getAbsolutePath(),
						file.getName(), null);
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.parse("file:" + imagePath));
					context.sendBroadcast(intent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// Shown even when insertImage threw, because the exception is only printed.
				Toast.makeText(activity, String.format(activity.getString(R.string.save_image_success), imagePath),
						Toast.LENGTH_LONG).show();
				break;
			case DOWNLOAD_FAIL:
				Toast.makeText(activity, context.getString(R.string.save_image_fail), Toast.LENGTH_LONG)
						.show();
				break;
			case SD_FAIL:
				Toast.makeText(activity, context.getString(R.string.save_image_no_sdcard), Toast.LENGTH_LONG)
						.show();
				break;
			default:
				break;
		}
		//隐藏等待框
		if(activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}

}
