package com.zennolio.android.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennolio.android.message.util.LogUtils;
import com.zennolio.android.message.util.MessageUtil;
import com.zennolio.android.message.util.SharedPreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the bundled msg.db asset, copying it into the app's database directory when the file is
 * missing, when the app's version name has changed or when the file's version is below the
 * helper's.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static DBHelper mDBHelper = null;
	public static Context mContext = null;
	private static final String tag = "DBHelper";

	public static SQLiteDatabase db = null;

	private DBHelper(Context ctx) {
		this(ctx, DBInfo.DATABASE_NAME, null, DBInfo.DATABASE_VERSION);
	}

	private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		// The copy runs here, before any getReadableDatabase call. SQLiteOpenHelper opens the file
		// lazily, so it opens the copied asset.
		boolean makeSureDbExist = makeSureDbExist();
		LogUtils.printWithLogCat(tag, "makeSureDbExist : " + makeSureDbExist);
	}

	/**
	 * Only the context from the first call builds the helper. Later calls just replace mContext,
	 * which makeSureDbExist and onUpgrade then read.
	 */
	public static DBHelper getInstance(Context ctx) {
		mContext = ctx;
		if (mDBHelper == null) {
			mDBHelper = new DBHelper(mContext);
		}
		return mDBHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No tables are created here; the schema and rows come from the copied asset file.
		DBHelper.db = db;
	}

	/** 确保数据库文件存在在 */
	private boolean makeSureDbExist() {
		boolean success = false;

		File dbFile = mContext.getDatabasePath(DBInfo.DATABASE_NAME);
		dbFile.getParentFile().mkdirs();

		InputStream inputStream = null;
		FileOutputStream outputStream = null;

		String versionName = MessageUtil.getVerName();
		// A version name that differs from the stored "version" deletes the local file, so the
		// asset is copied again below.
		if (!versionName.equals(SharedPreferencesHelper.getInstance()
				.getStringValue(SharedPreferencesHelper.version))) {
			// Copy msg.db again.
			dbFile.delete();

			SharedPreferencesHelper.getInstance().setStringValue(SharedPreferencesHelper.version,
					MessageUtil.getVerName());
		}

		// A file stamped below the helper's version is deleted too, here before the helper opens it,
		// so that the asset copy below is the file that is read and stamped.
		if (dbFile.exists()) {
			SQLiteDatabase installed = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			int installedVersion = installed.getVersion();
			installed.close();
			if (installedVersion < DBInfo.DATABASE_VERSION) {
				dbFile.delete();
			}
		}

		// An existing file is kept as is; only a missing file gets copied.
		if (dbFile.exists()) {
			success = true;
		} else {

			try {
				byte[] buf = new byte[4096];
				inputStream = mContext.getAssets().open("msg.db");
				outputStream = new FileOutputStream(dbFile);
				while (true) {

					int count = inputStream.read(buf);
					if (count == -1) {
						break;
					}
					outputStream.write(buf, 0, count);

					outputStream.flush();
				}

				success = true;

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					if (outputStream != null) {
						outputStream.close();
					}

				} catch (IOException e) {
					e.printStackTrace();
					// A failed close reports false even if every byte was written.
					success = false;
				}

			}
			// A copy that failed partway is removed, so that the next start copies it again.
			if (!success) {
				dbFile.delete();
			}
		}

		return success;
	}

	/**
	 * Replaces the file with a fresh asset copy instead of migrating rows. If the delete fails,
	 * nothing is copied.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		File dbFile = mContext.getDatabasePath(DBInfo.DATABASE_NAME);
		boolean delete = dbFile.delete();
		if (delete) {
			LogUtils.printWithLogCat(tag, "excute onUpgrade");
			boolean makeSureDbExist = makeSureDbExist();
			LogUtils.printWithLogCat(tag, "makeSureDbExist 2 : "
					+ makeSureDbExist);

		}
	}

}
