/*
 * Image helpers for picking a downsample factor, shrinking a picture file into a JPEG of at most
 * about 50 KB, making a timestamped output file on external storage, and reading EXIF rotation.
 * compressImage calls calculateInSampleSize after a bounds-only decode, so the options it passes
 * carry only the source size. The returned File from createImageFile is a natural target path for
 * compressImage, and readImageRotation can be applied to the same source path separately. All
 * methods are static and keep no state.
 */
package com.ixvetor.friend.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import com.ixvetor.jszx.util.LogConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述 ：缩图工具类
 */
public final class ImageUtils {
	/**
	 *方法描述：缩放算法
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options) {
		// Returns a power of two chosen so that half the source size, divided by it, stays above
		// 400 high and 200 wide; for example a 1600x800 source gives halves 800 and 400, 800/1 >
		// 400 and 400/1 > 200 so the factor becomes 2, then 800/2 is not above 400 and 2 is
		// returned. A source already within 400x200 returns 1.
		int inSampleSize = 1;
		// 原始图片的宽高
		int height = options.outHeight; // 源图高度
		int width = options.outWidth; // 源图宽度
		// 直接用400/200作为缩放的对比数值
		int reqHeight = 400;
		int reqWidth = 200;
		if (height > reqHeight || width > reqWidth) {
			// 以宽高的一半作为比较基准
			int halfHeight = height / 2;
			int halfWidth = width / 2;

			// Both halves must still exceed the target for another doubling, so the narrower side
			// limits the factor.
			while (halfHeight / inSampleSize > reqHeight
					&& halfWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 *方法描述：根据指定宽高缩图，并存储其所存储sd卡
	 */
	public static Bitmap compressImage(Context context, String smallFilePath,
			String bigFilePath) {
		// 压缩图片
		Bitmap smallBitmap = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// 获取到这个图片的原始宽度和高度
		opt.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
		// calculateInSampleSize reads next.
		BitmapFactory.decodeFile(smallFilePath, opt);
		opt.inSampleSize = calculateInSampleSize(opt);

		float smallImgWidth = 200;
		float smallImgHeight = 400;
		// These dp-to-px values are only logged; the decode itself uses the fixed 400/200
		// thresholds inside calculateInSampleSize.
		Log.d("compressSize", "DensityUtil.dip2px(context, smallImgWidth)="
				+ DensityUtil.dip2px(context, smallImgWidth)
				+ "  DensityUtil.dip2px(context, smallImgHeight)="
				+ DensityUtil.dip2px(context, smallImgHeight));
		// Must be reset before the real decode, otherwise no bitmap would be returned.
		opt.inJustDecodeBounds = false;
		smallBitmap = BitmapFactory.decodeFile(smallFilePath, opt);
		// If the file can't be decoded the method returns null and writes nothing to bigFilePath.
		if (null != smallBitmap) {
		 
		ByteArrayOutputStream baos = null;
		FileOutputStream fos = null;
		try {
			baos = new ByteArrayOutputStream();
			int compressSize = 90;// 质量压缩方法，这里90表示90%，把压缩后的数据存放到baos中
			// Qualities tried are 90, 80, down to 10 at most; after the pass at 10 the value drops
			// to 0 and the loop ends even if the data is still above 50 KB.
			do {
				// Clears the previous attempt so each pass measures only the current quality's
				// bytes.
				baos.reset();// 重置baos即清空baos
				smallBitmap.compress(Bitmap.CompressFormat.JPEG, compressSize,
						baos);
				compressSize -= 10;// 每次都减少10
				LogConfig.uploadUserLog();
			} while (baos.toByteArray().length > 50 * 1024 && compressSize >= 10);// 当压缩后图片大小大于50kb并且quality不小于10时才继续压缩
			// 再次压缩的图片数据 写入文件
			fos = new FileOutputStream(bigFilePath);
			fos.write(baos.toByteArray());// 把baos中的数据写入文件
		}catch (Exception e) {
			e.printStackTrace();
			// Any failure while compressing or writing makes the caller get null instead of the
			// decoded bitmap.
			smallBitmap = null;
		} finally {
			try {
				// 释放资源
				if (baos!=null) {
					baos.flush();
					baos.close();
				}
				if (fos!=null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		}
		// The return value is the sampled bitmap decoded from disk, not a bitmap made from the
		// compressed JPEG bytes.
		return smallBitmap;
	}

	/**
	 *方法描述：生成目标文件
	 *参数说明：文件后缀
	 */
	public static File createImageFile(String suffix) {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// Names have one-second resolution, so two calls in the same second give the same path.
		String imageFileName = timeStamp;
		File imageFile = null;
		String state = Environment.getExternalStorageState();
		// When external storage isn't mounted imageFile stays null, and null is returned.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			String path = sdcardDir.getAbsolutePath() + File.separator
					+ "JszxOnly";
			imageFile = new File(path + File.separator + imageFileName + suffix);
		}
		// Creates the folder under external storage the first time so a later write to the file
		// can succeed.
		if (imageFile != null && !imageFile.getParentFile().exists()) {
			imageFile.getParentFile().mkdirs();
		}
		return imageFile;
	}

	/** 
	 *方法描述：获取图片的旋转度 
	 *参数说明：path：图片路径 
	 *返回值说明：返回图片的旋转度，0/90/180/270
	 */ 
	public static int readImageRotation(String path){ 
	    int rotation = 0; 
	    try{ 
	        ExifInterface exifInterface = new ExifInterface(path); 
	        int orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	        
			// Only the three pure rotation values map to degrees; mirrored orientations, a missing
			// tag and unknown values leave 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				break;
			}
	    } catch (IOException e) { 
	        // An unreadable file also yields 0.
	        e.printStackTrace(); 
	    } 

	    return rotation; 
	} 
}
