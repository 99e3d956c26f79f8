package com.zennolio.android.message.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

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
		byte[] local = "local".getBytes();
		assertEquals("1.0", SharedPreferencesHelper.getInstance().getStringValue(SharedPreferencesHelper.version));
		assertArrayEquals(asset, Files.readAllBytes(dbFile.toPath()));

		Files.write(dbFile.toPath(), local);
		restartHelper(context);
		assertArrayEquals(local, Files.readAllBytes(dbFile.toPath()));

		SharedPreferencesHelper.getInstance().setStringValue(SharedPreferencesHelper.version, "0.9");
		restartHelper(context);
		assertArrayEquals(asset, Files.readAllBytes(dbFile.toPath()));
		assertEquals(MessageUtil.getVerName(),
				SharedPreferencesHelper.getInstance().getStringValue(SharedPreferencesHelper.version));
	}

	private void restartHelper(Context context) throws Exception {
		FreshApp.setStatic(DBHelper.class, "mDBHelper", null);
		DBHelper.getInstence(context);
	}
}
