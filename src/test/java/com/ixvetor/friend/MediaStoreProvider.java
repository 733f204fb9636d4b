/*
 * Content provider for tests, registered under the MediaStore authority and backed by an in-memory
 * SQLite database with an images table and a thumbnails table. addPhoto writes a solid-colour PNG
 * into an album folder under the public DCIM directory, then inserts a matching row through the
 * content resolver, which reaches this provider once install has run. Queries and inserts go to
 * the table chosen from the URI path; delete and update change nothing and return 0, and every URI
 * reports image/png.
 */
package com.ixvetor.friend;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/** The device's media store as a phone holds it: image files in albums, with their rows and thumbnails. */
public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	/**
	 * install must run before addPhoto or any query, or the resolver has no provider for
	 * MediaStore.AUTHORITY.
	 */
	public static void install() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	/** Saves a picture the phone took into the album and lists it in the media store; gives its path. */
	public static String addPhoto(Context context, String album, String name, int color) throws IOException {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album + "/" + name);
		file.getParentFile().mkdirs();
		// 48 by 64 pixels filled with one colour, so tests can tell photos apart by their colour.
		Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, file.getPath());
		row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		row.put(MediaStore.Images.Media.TITLE, name);
		row.put(MediaStore.Images.Media.SIZE, file.length());
		// The bucket ID comes from the album name's hashCode, so photos in the same album share
		// one bucket, and the name itself is kept as the bucket's display name.
		row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(album.hashCode()));
		row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
		// System.nanoTime only grows within a run, so each later photo gets a larger value; it is
		// not a wall-clock time.
		row.put(MediaStore.Images.Media.DATE_MODIFIED, System.nanoTime());
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		return file.getPath();
	}

	@Override
	public boolean onCreate() {
		// create(null) opens an in-memory database, so the rows last only as long as this provider
		// instance.
		db = SQLiteDatabase.create(null);
		db.execSQL("create table images (_id integer primary key, _data text, _display_name text, title text, _size integer,"
				+ " bucket_id text, bucket_display_name text, picasa_id text, date_modified integer)");
		db.execSQL("create table thumbnails (_id integer primary key, image_id integer, _data text)");
		return true;
	}

	private static String table(Uri uri) {
		// Any path containing "thumbnails" goes to the thumbnails table; every other URI, the
		// images URI included, goes to images.
		return uri.getPath().contains("thumbnails") ? "thumbnails" : "images";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query(table(uri), projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row id is appended to the URI that was given, so the caller gets back a URI for
		// the single inserted row.
		return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}
}
