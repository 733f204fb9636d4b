/*
 * Defines the app's SQLite schema: one table of push message keys and one of coach ids with a
 * click date. A fresh database gets both tables from createTables; an upgrade drops both and
 * rebuilds them, so every stored row is lost.
 */
package com.ixvetor.jszx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.LogConfig;

/**
 * A DatabaseHelper creates/upgrades all tables of the app.
 */
public final class DatabaseHelper extends SQLiteOpenHelper implements AppConstants {

	public DatabaseHelper(Context context, String name) {
		// Schema version 2; raising it makes SQLiteOpenHelper call onUpgrade on databases created
		// at a lower version.
		super(context, name, null, 2);
	}

	/**
	 * Create all tables of this app.
	 * 
	 * @param db
	 *            The database.
	 */
	private static void createTables(SQLiteDatabase db) {
		db.execSQL("create table tb_pushmsg(memberId varchar(50),merchantTypeId varchar(50),merchantId varchar(50),infoTypeId varchar(50),businessType varchar(10));");
		db.execSQL("create table tb_hasclickedgoodcoach(coachId varchar(50),clickDate date);");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
		LogConfig.clearLogs();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogConfig.clearLogs();
		db.execSQL("DROP TABLE tb_pushmsg;");
		db.execSQL("DROP TABLE tb_hasclickedgoodcoach");
		createTables(db);
	}
}
