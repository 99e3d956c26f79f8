/*
 * Tests how DBHelper decides whether to replace msg.db in the databases directory with the bundled
 * asset. It checks two cases: the version name stored in SharedPreferences, and a SQLite
 * user_version below DATABASE_VERSION. installDatabase writes a tiny local database, so a file
 * that was kept can be told apart from a replaced one by its bytes or rows. restartHelper clears
 * the DBHelper singleton and calls getInstance again, so the copy check runs again without
 * restarting the app.
 */
package com.zennolio.android.message.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zennolio.android.message.FreshApp;
import com.zennolio.android.message.SuperMessage;
import com.zennolio.android.message.util.MessageUtil;
import com.zennolio.android.message.util.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	@After
	public void tearDown() throws Exception {
		FreshApp.reset();
	}

	/** The app has started once, so msg.db is copied and its version name stored. */
	@Test
	public void versionNameDecidesTheCopy() throws Exception {
		Context context = SuperMessage.mContext;
		File dbFile = context.getDatabasePath(DBInfo.DATABASE_NAME);
		byte[] asset = context.getAssets().open(DBInfo.DATABASE_NAME).readAllBytes();
		assertEquals("1.0", SharedPreferencesHelper.getInstance().getStringValue(SharedPreferencesHelper.version));
		assertArrayEquals(asset, Files.readAllBytes(dbFile.toPath()));

		// With the current version number and the stored version name, a restart keeps the local
		// file byte for byte, so no copy happened.
		installDatabase(dbFile, DBInfo.DATABASE_VERSION);
		byte[] local = Files.readAllBytes(dbFile.toPath());
		restartHelper(context);
		assertArrayEquals(local, Files.readAllBytes(dbFile.toPath()));

		// An older stored version name makes the next restart copy the asset again and store the
		// current version name.
		SharedPreferencesHelper.getInstance().setStringValue(SharedPreferencesHelper.version, "0.9");
		restartHelper(context);
		assertArrayEquals(asset, Files.readAllBytes(dbFile.toPath()));
		assertEquals(MessageUtil.getVerName(),
				SharedPreferencesHelper.getInstance().getStringValue(SharedPreferencesHelper.version));
	}

	/** A msg.db stamped below DATABASE_VERSION is replaced by the asset, which is then read and stamped. */
	@Test
	public void olderDatabaseVersionIsCopiedAgain() throws Exception {
		Context context = SuperMessage.mContext;
		File dbFile = context.getDatabasePath(DBInfo.DATABASE_NAME);
		// Only the version number is lowered here; the stored version name still matches, so the
		// number alone triggers the copy.
		installDatabase(dbFile, DBInfo.DATABASE_VERSION - 1);
		restartHelper(context);
		List<String> kangfu = DBManager.getInstance().getMessage(DBInfo.TABLE_BLESS,
				DBInfo.BLESS_KANGFU).listMessages;
		// The local file had one row reading local, so two kangfu rows show the helper reads the
		// asset's copy.
		assertEquals(2, kangfu.size());
		assertTrue(kangfu.contains("好好休息，按时吃药，盼你快点好起来。"));
		// The file is opened apart from the helper, read-only, to check that the copy was stamped
		// with DATABASE_VERSION.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals(DBInfo.DATABASE_VERSION, copy.getVersion());
		copy.close();
	}

	/** Puts a one-row msg.db of the given version in place of the copied one. */
	private void installDatabase(File dbFile, int version) {
		// Deleting first makes openOrCreateDatabase build a new file; otherwise CREATE TABLE would
		// fail on the bless table already in the copied asset.
		dbFile.delete();
		SQLiteDatabase local = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		local.execSQL("CREATE TABLE bless (kangfu TEXT)");
		local.execSQL("INSERT INTO bless (kangfu) VALUES (?)", new Object[] { "local" });
		// setVersion writes SQLite's user_version, the number DBHelper compares with
		// DATABASE_VERSION.
		local.setVersion(version);
		local.close();
	}

	private void restartHelper(Context context) throws Exception {
		// Clearing the singleton forces getInstance to build a new helper, which runs the copy
		// check again.
		FreshApp.setStatic(DBHelper.class, "mDBHelper", null);
		DBHelper.getInstance(context);
	}
}
