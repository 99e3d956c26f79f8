/*
 * Runs under Robolectric to check that the DBManager singleton returns a non-empty message list
 * for the kangfu key of the bless table, calling FreshApp.reset after each test.
 */
package com.zennolio.android.message.db;

import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zennolio.android.message.FreshApp;
import com.zennolio.android.message.entity.Message;
import com.zennolio.android.message.util.LogUtils;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
	private static final String tag = "junit";

	@After
	public void tearDown() throws Exception {
		// JUnit runs this after every test, including failed ones.
		FreshApp.reset();
	}

	/**
	 * Logs the bless table's kangfu column, which must give messages.
	 */
	@Test
	public void testGetMessage() {
		String kangfu = DBInfo.BLESS_KANGFU;
		Message temp = DBManager.getInstance()
				.getMessage(DBInfo.TABLE_BLESS, kangfu);
		// A null result fails the test here with a NullPointerException, before the assertion is
		// reached.
		LogUtils.printWithLogCat(tag, temp.toString());
		assertFalse(temp.listMessages.isEmpty());
	}

}
