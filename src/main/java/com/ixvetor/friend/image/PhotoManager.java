/*
 * Builds photo albums from the device media store into static maps shared by all callers.
 * loadPhotos first reads every thumbnail row into thumbnailPaths, keyed by the image id, then
 * queries images newest first and hands the cursor to loadBuckets. loadBuckets groups photos by
 * bucket id and also adds each one to a synthetic all-photos bucket, so thumbnailPaths must be
 * filled before it runs. Access goes through a lazily created singleton.
 */
package com.ixvetor.friend.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixvetor.friend.model.Photo;
import com.ixvetor.friend.model.PhotoBucket;
import com.ixvetor.jszx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PhotoManager {
	/**
	 * Created on first getInstance call with double-checked locking.
	 */
	private static PhotoManager instance;
	public static Map<String, String> thumbnailPaths = new HashMap<String, String>();
	/**
	 * A LinkedHashMap keeps insertion order, so the all-photos bucket put first stays first,
	 * followed by buckets in the order their newest photo appears.
	 */
	public static Map<String, PhotoBucket> buckets = new LinkedHashMap<String, PhotoBucket>();
	private Context context;
	private ContentResolver resolver;

	private PhotoManager() {

	}

	public static PhotoManager getInstance() {
		if (instance == null) {
			synchronized (PhotoManager.class) {
				if (instance == null) {
					instance = new PhotoManager();
				}
			}
		}
		return instance;
	}

	public static String toFileUri(String realPath) {
		return "file://" + realPath;
	}

	private void loadBuckets(Cursor cursor) {
		int id_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		int image_path_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		int image_name_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
		int title_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
		int size_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

		int bucket_name_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		int bucket_id_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
		int pictasa_id_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);

		// Rebuilt from scratch on each load, so earlier results are discarded.
		buckets.clear();
		PhotoBucket defaultBucket = new PhotoBucket();
		defaultBucket.setPhotoList(new ArrayList<Photo>());
		defaultBucket.setName(context.getString(R.string.all_photo));
		buckets.put("IxvetorAllBucket", defaultBucket);

		while (cursor.moveToNext()) {
			String id = cursor.getString(id_idx);
			String displayName = cursor.getString(image_name_idx);
			String imagePath = cursor.getString(image_path_idx);
			String title = cursor.getString(title_idx);
			String size = cursor.getString(size_idx);
			String bucketName = cursor.getString(bucket_name_idx);
			String bucketId = cursor.getString(bucket_id_idx);
			String pictasaId = cursor.getString(pictasa_id_idx);

			// The first row seen for a bucket id creates that bucket and takes its display name.
			PhotoBucket photoBucket = buckets.get(bucketId);
			if (photoBucket == null) {
				photoBucket = new PhotoBucket();
				buckets.put(bucketId, photoBucket);
				photoBucket.setPhotoList(new ArrayList<Photo>());
				photoBucket.setName(bucketName);
			}
			// Per-bucket counts grow row by row, while the all-photos count is set once from its
			// list size at the end.
			photoBucket.setNum(photoBucket.getNum() + 1);
			Photo photo = new Photo();
			photo.setId(id);
			photo.setImagePath(imagePath);
			// Null when no thumbnail row referenced this image id.
			photo.setThumbnailPath(thumbnailPaths.get(id));
			photoBucket.getPhotoList().add(photo);
			buckets.get("IxvetorAllBucket").getPhotoList().add(photo);
		}
		buckets.get("IxvetorAllBucket").setNum(buckets.get("IxvetorAllBucket").getPhotoList().size());
	}

	public static String getDefaultImageUri() {
		return "drawable://" + R.drawable.not_delete_empty_photo;
	}

	public void loadPhotos(Context context) {
		// The context and resolver are kept from the first call only; contexts passed later are
		// ignored.
		if (this.context == null) {
			this.context = context;
			this.resolver = context.getContentResolver();
		}

		String[] thumbProjection = new String[] { MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor thumbCursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, null, null, null);
		int thumb_id_idx = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
		int image_id_idx = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
		int thumb_data_idx = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
		thumbnailPaths.clear();
		while (thumbCursor.moveToNext()) {
			int thumb_id = thumbCursor.getInt(thumb_id_idx);
			int id = thumbCursor.getInt(image_id_idx);
			String thumb_data = thumbCursor.getString(thumb_data_idx);
			// The int id is turned into a String so it matches the string ids read in loadBuckets;
			// if several thumbnails share an image id, the last one read wins.
			thumbnailPaths.put(id + "", thumb_data);
		}
		thumbCursor.close();

		String[] imageProjection = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// Sorted by modification date descending, so photos in every bucket list are newest first.
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		loadBuckets(cursor);
		cursor.close();
	}

}
