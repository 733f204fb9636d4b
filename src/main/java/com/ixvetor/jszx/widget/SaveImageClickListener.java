/*
 * Copies the chosen photo of PhotoViewFlowActivity into a new .jpg file from
 * ImageUtils.createImageFile, asks the media scanner to index the copy and toasts its path. When
 * isLocal is set the source is the stored path itself. Otherwise the source is the file the
 * activity's image loader cached on disk for the page URL built from the photo address.
 */
package com.ixvetor.jszx.widget;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LogConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveImageClickListener implements View.OnClickListener {
	final PhotoViewFlowActivity owner;	
	SaveImageClickListener(PhotoViewFlowActivity owner) {
		this.owner = owner;
	}	
	@Override
	public void onClick(View v) {
		String path = "";
		if (this.owner.isLocal) {
			path = this.owner.photoUrls.get(this.owner.chosenIndex);
		} else {
			path = PhotoViewFlowActivity.imageLoader.getDiscCache().get(
					AppPrefs.buildPageUrl(
							this.owner,
							this.owner.photoUrls.get(this.owner.chosenIndex)))
					.getAbsolutePath();
		}
		// dirFile names the destination file itself, and only its parent directories are created
		// here.
		String copyPath = ImageUtils.createImageFile(".jpg").getAbsolutePath();
		LogConfig.log();
		LogConfig.log();
		File dirFile = new File(copyPath);
		if (!dirFile.exists()) {
			dirFile.getParentFile().mkdirs();
		}
		FileInputStream fileIn = null;
		FileOutputStream fileOut = null;
		boolean saved = false;
		try {
			fileIn = new FileInputStream(path);
			fileOut = new FileOutputStream(copyPath);
			// Copies in 1024-byte chunks, writing only the c bytes that each read returned.
			byte[] by = new byte[1024];
			int c;
			while ((c = fileIn.read(by)) != -1) {
				fileOut.write(by, 0, c);
			}
			// Set only after the whole copy succeeds, so the finally block can tell a partial file
			// from a finished one.
			saved = true;
			if (dirFile.getAbsolutePath() != null
					&& dirFile.getName() != null) {
				// The scan broadcast indexes the copied file itself in the media store.
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.parse("file:" + copyPath));
				owner.sendBroadcast(intent);
				Toast.makeText(
						owner,
						String.format(
								this.owner
										.getString(R.string.hint_image_save_success),
								copyPath), Toast.LENGTH_SHORT)
						.show();
			}
		} catch (FileNotFoundException e) {
			// A failure is logged and shown to the user.
			e.printStackTrace();
			showSaveError();
		} catch (IOException e) {
			e.printStackTrace();
			showSaveError();
		} catch (NullPointerException e) {
			e.printStackTrace();
			showSaveError();
		} finally {
			try {
				if (fileIn != null) {
					fileIn.close();
				}
				if (fileOut != null) {
					fileOut.flush();
					fileOut.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A failed copy deletes the destination, so no truncated image is left behind.
			if (!saved) {
				dirFile.delete();
			}
		}
	}

	private void showSaveError() {
		Toast.makeText(owner, R.string.save_image_fail, Toast.LENGTH_SHORT).show();
	}
}
