/*
 * Runs a crop job as a Runnable and registers itself with the image view when it is constructed.
 * The finally block posts DismissDialogRunnable to the owner's handler even if the job throws, so
 * cleanup still runs on that handler's thread.
 */
package com.ixvetor.friend.crop;

import android.app.Dialog;

/**
 * 在后台线程执行裁剪任务并显示进度框；任务结束后在 owner 的 handler 上注销自己并关闭进度框。
 */
final class CropDialogHost extends CropListenerAdapter implements Runnable {
	final ImageViewTouchBase owner;
	final Dialog dialog;
	private final Runnable job;

	CropDialogHost(ImageViewTouchBase owner, Runnable job, Dialog dialog) {
		this.owner = owner;
		this.job = job;
		this.dialog = dialog;
		owner.addListener(this);
	}

	@Override
	public final void run() {
		try {
			job.run();
		} finally {
			owner.handler.post(new DismissDialogRunnable(this));
		}
	}
}
