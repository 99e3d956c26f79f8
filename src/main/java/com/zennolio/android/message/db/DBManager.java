/*
 * Loads every non-null value of one column of the bundled message database into a Message. The
 * single instance gets the shared DBHelper with the app context, so creating it may copy the
 * database file. It opens the readable database on the first query and keeps it for later queries.
 */
package com.zennolio.android.message.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennolio.android.message.SuperMessage;
import com.zennolio.android.message.entity.Message;

/** 数据库管理类 */
public class DBManager {
	private static DBManager mDBManager = null;
	private DBHelper mDBHelper = null;
	private SQLiteDatabase db = null;

	private DBManager() {
		mDBHelper = DBHelper.getInstance(SuperMessage.mContext);
	}

	public static DBManager getInstance() {
		if (mDBManager == null) {
			mDBManager = new DBManager();
		}
		return mDBManager;
	}

	/**
	 * @param tableName
	 *            表名称
	 * @param fieldName
	 *            列名称
	 * */
	public Message getMessage(String tableName, String fieldName) {
		// An empty table or a column of nulls gives a Message with an empty list, never null.
		Message msg = new Message();

		msg.tableName = tableName;
		msg.fieldName = fieldName;

		if (db == null) {
			db = mDBHelper.getReadableDatabase();
		}

		Cursor cursor = db.query(tableName, new String[] { fieldName }, null,
				null, null, null, null);
		int count = cursor.getCount();
		String temp = null;
		if (count > 0) {
			while (cursor.moveToNext()) {
				temp = cursor.getString(cursor.getColumnIndex(fieldName));
				if (temp != null) {
					msg.listMessages.add(temp);
				}
			}
		}
		cursor.close();

		return msg;
	}

}
