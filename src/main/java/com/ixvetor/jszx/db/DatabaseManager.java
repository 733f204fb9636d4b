/*
 * Wraps one SQLite database behind a process-wide instance and maps rows to plain objects by
 * reflection. Each public operation calls getDatabase to open the helper and a writable database
 * lazily, does its work, then calls close, which closes and nulls both so the next call reopens
 * them. queryList and insertRow match column names to a class's declared field names.
 */
package com.ixvetor.jszx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.util.LogConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A DatabaseManager is responsible for managing the data storage included in
 * the app.
 */
public class DatabaseManager implements AppConstants {

	private static DatabaseManager instance = null;

	private Context context = null;// The context of the current project.
	private SQLiteDatabase database = null;
	private DatabaseHelper helper = null;

	/**
	 * Private constructor; use getInstance.
	 */
	private DatabaseManager(Context context) {
		this.context = context;
	}

	/**
	 * Return a singleton instance of DatabaseManager.
	 */
	public static DatabaseManager getInstance(Context context) {
		// Double-checked creation: only the first caller's context is stored, and contexts passed
		// later are ignored.
		if (instance == null) {
			synchronized (DatabaseManager.class) {
				if (instance == null) {
					instance = new DatabaseManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Reads a field even if private; returns null when the read fails, and accessibility is reset
	 * to false in every case.
	 */
	private static Object getFieldValue(Object ob, Field field) {
		Object obValue = null;
		try {
			field.setAccessible(true);
			obValue = field.get(ob);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			field.setAccessible(false);
		}
		return obValue;
	}

	private static void setFieldValue(Field field, Object ob, Object value) {
		try {
			field.setAccessible(true);
			field.set(ob, value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			field.setAccessible(false);
		}
	}

	/**
	 * 
	 * @param sql
	 *            查询的sql语句
	 * @param params
	 *            查询使用的参数
	 */
	public int countRows(String sql, String[] params) {
		// The count is the number of result rows, found by stepping the cursor once per row.
		getDatabase();
		int count = 0;
		String log = "sql = " + sql;
		LogConfig.clearLogs();
		Cursor cursor = database.rawQuery(sql, params);
		while (cursor.moveToNext()) {
			count++;
		}
		if (cursor != null) {
			cursor.close();
		}
		close();
		return count;
	}

	/**
	 * Return a database object. If database or helper is null, instantiate it
	 * firstly.
	 * 
	 * @return Database matching this app.
	 */
	public SQLiteDatabase getDatabase() {
		if (helper == null) {
			helper = new DatabaseHelper(context, "JszxApp.db3");
		}
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		return database;
	}

	/**
	 * 根据sql查询对象
	 */
	public <T> List<T> queryList(String sql, Class<T> clazz) {
		Cursor cursor = null;
		getDatabase();
		List<T> list = null;
		try {
			list = new ArrayList<T>();
			String log = "sql = " + sql;
			LogConfig.clearLogs();
			cursor = database.rawQuery(sql, null);
			log = "clazz = " + clazz.getName() + " , cursor.getCount() = " + cursor.getCount();
			LogConfig.clearLogs();
			while (cursor.moveToNext()) {
				// A new object per row via the no-argument constructor; if instantiation fails,
				// the catch below ends the loop and the rows built so far are returned.
				T t = clazz.newInstance();
				Field[] fields = t.getClass().getDeclaredFields();
				for (Field field : fields) {
					String fieldName = field.getName();
					// Only String and primitive double fields are filled, and other fields keep
					// their defaults. A SQL NULL string becomes an empty string, and a read that
					// throws, such as for a field with no matching column, skips just that field.
					if (field.getType().equals(String.class)) {
						String value = null;
						try {
							value = cursor.getString(cursor.getColumnIndex(fieldName));
							if (value == null)
								value = "";
						} catch (Exception e) {
							continue;
						}
						setFieldValue(field, t, value);
					} else if (field.getType().equals(Double.TYPE)) {
						Double value = null;
						try {
							value = cursor.getDouble(cursor.getColumnIndex(fieldName));
						} catch (Exception e) {
							continue;
						}
						setFieldValue(field, t, value);
					}
				}
				list.add(t);
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return list;
	}

	/**
	 * @param table
	 *            当前数据库的表名
	 * @param conditions
	 *            查询条件，类似与 " 1=1
	 *            和1=2，字母加上''"这样的格式。"字符型的参数加上单引号，数字型的参数直接写过来"  
	 */
	public void deleteRows(String table, String conditions) {
		getDatabase();
		// The conditions text is appended verbatim after where, so every matching row is removed.
		database.execSQL("delete from " + table + " where " + conditions);
		close();
	}

	/**
	 * 插入一行记录
	 * 
	 * @param table
	 *            要插入的表名称
	 * @param obj
	 *            插入的对象
	 */
	public <T> boolean insertRow(String table,T obj) {
		getDatabase();
		boolean result = false;
		ContentValues contentValues = new ContentValues();
		// Only String fields with non-empty text become columns, keyed by field name; for example
		// memberId = "12" puts memberId=12, while a null or empty field is left out of the insert.
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			String fieldName = field.getName();
			if (field.getType().equals(String.class)) {
				String text = (String) getFieldValue(obj, field);
				if (text != null && !text.equals("")) {
					contentValues.put(fieldName, text);
				}
			}
		}
		long id = database.insert(table, null, contentValues);
		// insert returns -1 on failure, so the result is true only when a row id came back.
		if (id != -1) {
			result = true;
		}
		close();
		return result;
	} 

	/**
	 * Closes the helper first, then the database, and nulls both so getDatabase opens fresh ones;
	 * a SQLiteDatabase obtained earlier should not be used after this.
	 */
	public void close() {
		if (helper != null) {
			helper.close();
			helper = null;
		}
		if (database != null) {
			database.close();
			database = null;
		}
	}

}
