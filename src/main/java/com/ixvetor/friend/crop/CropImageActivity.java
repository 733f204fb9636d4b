/*
 * onCreate decodes the source image through the content resolver and finishes at once if nothing
 * could be decoded. onClick handles both buttons and always finishes the activity. It sets
 * RESULT_OK only after the square image has been written and the stream closed.
 */
package com.ixvetor.friend.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ixvetor.jszx.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪页（动作 android.intent.action.jszx.CROP）：显示 "iamge_uri" 的图片，保存时取居中的正方形写入
 * MediaStore.EXTRA_OUTPUT 给的文件，以 "crop_image_uri" 交回；取消时不交回。
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
	private RotatedBitmap image;
	private Uri output;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		output = (Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra("iamge_uri"));
			image = new RotatedBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed decode leaves bitmap null without throwing, and an IOException leaves image
		// null; in either case there is nothing to show.
		if (image == null || image.bitmap == null) {
			finish();
			return;
		}
		((ImageViewTouchBase) findViewById(R.id.crop_image)).setRotatedBitmap(image, true);
		findViewById(R.id.crop_save).setOnClickListener(this);
		findViewById(R.id.crop_discard).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.crop_save) {
			// For a 400x300 image, side is 300 and the square starts at (50, 0).
			int width = image.getRotatedWidth(), height = image.getRotatedHeight(), side = Math.min(width, height);
			Bitmap square = Bitmap.createBitmap(image.bitmap, (width - side) / 2, (height - side) / 2, side, side);
			try {
				FileOutputStream out = new FileOutputStream(output.getPath());
				square.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				// The result is set only after a successful write; if an IOException occurs, the
				// activity still finishes with no result set.
				setResult(RESULT_OK, new Intent().putExtra("crop_image_uri", output));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
