package com.ixvetor.jszx.activity.information;

import android.os.Message;
import android.webkit.WebView;

import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.util.HttpHelper;

import java.io.File;

final class SaveImageThread extends Thread {
	
	final SaveImageConfirmListener owner;
	private final WebView.HitTestResult hitTestResult;

	SaveImageThread(SaveImageConfirmListener owner, WebView.HitTestResult hitTestResult) {
		super();
		this.owner = owner;
		this.hitTestResult = hitTestResult;
	}

	@Override
	public final void run() {
		
		// Runs off the UI thread because the download is blocking network work.
		File outputFile = ImageUtils.createImageFile(".jpg");
		// A null file means no image file could be created, which is reported as SD_FAIL.
		if(outputFile == null) {
			Message m = Message.obtain();
			m.what = ResultCode.SD_FAIL.getCode();
			owner.owner.activity.commentCountCallback.sendMessage(m);
		} else {
			// For IMAGE_TYPE, getExtra holds the image URL. The outcome goes to the same handler.
			HttpHelper.downloadFile(owner.owner.activity.commentCountCallback, hitTestResult.getExtra(), outputFile.getAbsolutePath());
		}
	}
}
